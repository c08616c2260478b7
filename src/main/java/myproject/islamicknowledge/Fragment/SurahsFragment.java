/*
 * Shows one surah as a page: its name, its pronunciation, its benefit, a bracketed number and
 * ayat-count label, and a cover image loaded with Glide. Either factory stores its argument under
 * one key, and onCreate keeps the value as a model only when it is one. onCreateView fills views
 * from that model, or returns the plain layout when there is none.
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

import myproject.islamicknowledge.Model.SurahsMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class SurahsFragment extends Fragment {

    public static String ARG_PAGE = "SURAHS";
    private int mPage;
    /**
     * Left null by the page-number factory; a null here makes onCreateView skip all binding.
     */
    SurahsMdl surahsMdl = null;

    public static SurahsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        SurahsFragment fragment = new SurahsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored under ARG_PAGE, the key onCreate reads, whatever type is given.
     */
    public static SurahsFragment newInstance(SurahsMdl surahsMdl,String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE,surahsMdl);
        SurahsFragment fragment = new SurahsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-number overload stores an Integer, which leaves the page without a model.
        if (getArguments().get(ARG_PAGE) instanceof SurahsMdl) {
            surahsMdl = (SurahsMdl) getArguments().get(ARG_PAGE);
        } else {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached here; the fragment manager adds it to the container.
        View surahsView = inflater.inflate(R.layout.surahs_fragment_page, container, false);
        if (surahsMdl == null) {
            return surahsView;
        }

        TextView txtSurahName = surahsView.findViewById(R.id.txtSurahName);
        txtSurahName.setText(surahsMdl.getsName());
        TextView txtPronounce = surahsView.findViewById(R.id.txtPronounce);
        txtPronounce.setText(surahsMdl.getsPronounce());
        TextView txtBenefit = surahsView.findViewById(R.id.txtBenefit);
        txtBenefit.setText(surahsMdl.getsBenefit());
        TextView txtAyatReference = surahsView.findViewById(R.id.txtAyatReference);
        // Wraps the surah number and total ayat count in brackets, each after fixed label text, so
        // number 1 with 7 ayat reads "[ <label> 1 , <label> 7 ]".
        txtAyatReference.setText("[ \u1005\u1030\u101b\u102c "+surahsMdl.getsNumber() +" , \u1021\u102c\u101a\u101e\u103a\u1015\u1031\u102b\u1004\u103a\u1038 "+surahsMdl.getsTotalAyat()+" ]");
        ImageView imgSurah=surahsView.findViewById(R.id.imgSurah);
        // The request joins the configured base, type=Covers and the model's image name; if
        // loading fails, the surah icon is shown instead.
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+surahsMdl.getsImg())
                .error(R.drawable.surah_icon)
                .into(imgSurah);

        return surahsView;
    }
}
