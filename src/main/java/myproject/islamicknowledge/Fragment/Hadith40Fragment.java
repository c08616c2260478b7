/*
 * Shows one hadith entry as a page: its meaning, its reference and a cover image fetched over the
 * network. Either factory puts its argument under one shared key, and onCreate keeps it as a model
 * only when it is one. onCreateView then fills the layout from that model, or returns the bare
 * layout when there is none.
 */
package myproject.islamicknowledge.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import myproject.islamicknowledge.Model.Hadith40Mdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class Hadith40Fragment extends Fragment {
    public static String ARG_PAGE = "HADITH40";
    private int mPage;
    /**
     * Stays null for the page-number factory; onCreateView treats null as nothing to show.
     */
    Hadith40Mdl hadith40Mdl = null;

    public static Hadith40Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        Hadith40Fragment fragment = new Hadith40Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored under ARG_PAGE, the key onCreate reads, whatever type is given.
     */
    public static Hadith40Fragment newInstance(Hadith40Mdl hadith40Mdl,String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE,hadith40Mdl);
        Hadith40Fragment fragment = new Hadith40Fragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-number overload stores an Integer, which leaves the page without a model.
        if (getArguments().get(ARG_PAGE) instanceof Hadith40Mdl) {
            hadith40Mdl = (Hadith40Mdl) getArguments().get(ARG_PAGE);
        } else {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View hadith40View = inflater.inflate(R.layout.hadith_fragment_page, container, false);
        if (hadith40Mdl == null) {
            return hadith40View;
        }

        TextView txtMeaning = hadith40View.findViewById(R.id.txtMeaning);
        txtMeaning.setText(hadith40Mdl.gethMeaning());
        TextView txtReference = hadith40View.findViewById(R.id.txtReference);
        // A reference "abc" is shown as "[abc]".
        txtReference.setText("["+hadith40Mdl.gethReference()+"]");
        ImageView imgRabana=hadith40View.findViewById(R.id.imgHadith);
        // The URL is the configured base plus type=Covers and the model's image name, so "x.png"
        // gives GET_IMAGE_URL + "?type=Covers&imageName=x.png"; a failed load shows the hadith
        // icon instead.
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+hadith40Mdl.gethImg())
                .error(R.drawable.hadith_40_icon)
                .into(imgRabana);

        return hadith40View;
    }
}
