/*
 * Shows one entry as a page with four text fields and a cover image loaded with Glide. Both
 * factories write to the same argument key, and onCreate keeps the value as a model only when it
 * is one. onCreateView inflates the layout and fills it only when a model is present, so a page
 * built from a number stays empty.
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

import myproject.islamicknowledge.Model.NamesOfAllahMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class NamesOfAllahFragment extends Fragment {

    public static String ARG_PAGE = "NAMES_OF_ALLAH";
    private int mPage;
    /**
     * Null unless the arguments held a model; onCreateView checks it before touching any view.
     */
    NamesOfAllahMdl namesOfAllahMdl = null;

    public static NamesOfAllahFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        NamesOfAllahFragment fragment = new NamesOfAllahFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored under ARG_PAGE, the key onCreate reads, whatever type is given.
     */
    public static NamesOfAllahFragment newInstance(NamesOfAllahMdl namesOfAllahMdl,String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE, namesOfAllahMdl);
        NamesOfAllahFragment fragment = new NamesOfAllahFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-number overload stores an Integer, which leaves the page without a model.
        if (getArguments().get(ARG_PAGE) instanceof NamesOfAllahMdl) {
            namesOfAllahMdl = (NamesOfAllahMdl) getArguments().get(ARG_PAGE);
        } else {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View namesOfAllahView = inflater.inflate(R.layout.names_of_allah_fragment_page, container, false);
        if (namesOfAllahMdl == null) {
            return namesOfAllahView;
        }

        // Each text view takes one model field; note that txtReference receives the usage text and
        // txtPronounce receives getnTitleMM.
        TextView txtPronounce = namesOfAllahView.findViewById(R.id.txtPronounce);
        txtPronounce.setText(namesOfAllahMdl.getnTitleMM());
        TextView txtMeaning = namesOfAllahView.findViewById(R.id.txtMeaning);
        txtMeaning.setText(namesOfAllahMdl.getnMeaning());
        TextView txtExplanation = namesOfAllahView.findViewById(R.id.txtExplanation);
        txtExplanation.setText(namesOfAllahMdl.getnExplanation());
        TextView txtReference = namesOfAllahView.findViewById(R.id.txtReference);
        txtReference.setText(namesOfAllahMdl.getnUsage());
        ImageView imgRabana=namesOfAllahView.findViewById(R.id.imgRabana);
        // The image name is appended to the configured base after type=Covers, so "x.png" requests
        // GET_IMAGE_URL + "?type=Covers&imageName=x.png"; on failure the fixed icon is shown.
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+namesOfAllahMdl.getnImg())
                .error(R.drawable.names_of_allah_icon)
                .into(imgRabana);

        return namesOfAllahView;
    }
}
