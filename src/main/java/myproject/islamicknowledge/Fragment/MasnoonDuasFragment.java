/*
 * Shows one dua entry as a page: its title, its pronunciation and a cover image loaded with Glide.
 * Either factory stores its argument under the same key, and onCreate keeps that value as a model
 * only when it is one. As a result, onCreateView fills views only for pages built from a model.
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

import myproject.islamicknowledge.Model.MasnoonDuasMdl;
import myproject.islamicknowledge.R;
import myproject.islamicknowledge.Util.Config;

public class MasnoonDuasFragment extends Fragment {
    public static String ARG_PAGE = "MASNOON_DUAS";
    private int mPage;
    /**
     * Remains null when the fragment was built from a page number, and onCreateView then leaves
     * the layout empty.
     */
    MasnoonDuasMdl masnoonDuasMdl = null;

    public static MasnoonDuasFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        MasnoonDuasFragment fragment = new MasnoonDuasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored under ARG_PAGE, the key onCreate reads, whatever type is given.
     */
    public static MasnoonDuasFragment newInstance(MasnoonDuasMdl masnoonDuasMdl,String type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE, masnoonDuasMdl);
        MasnoonDuasFragment fragment = new MasnoonDuasFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-number overload stores an Integer, which leaves the page without a model.
        if (getArguments().get(ARG_PAGE) instanceof MasnoonDuasMdl) {
            masnoonDuasMdl = (MasnoonDuasMdl) getArguments().get(ARG_PAGE);
        } else {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached here, since the fragment manager places the returned view into the
        // container.
        View masnoonDuasView = inflater.inflate(R.layout.masnoon_dua_fragment_page, container, false);
        if (masnoonDuasMdl == null) {
            return masnoonDuasView;
        }

        TextView txtTime = masnoonDuasView.findViewById(R.id.txtTime);
        // The view with id txtTime receives the model's title.
        txtTime.setText(masnoonDuasMdl.getdTitle());
        TextView txtPronounce = masnoonDuasView.findViewById(R.id.txtPronounce);
        txtPronounce.setText(masnoonDuasMdl.getdPronounce());
        ImageView imgMasnoonDua=masnoonDuasView.findViewById(R.id.imgMasnoonDua);
        // With an image name "x.png" the request is GET_IMAGE_URL +
        // "?type=Covers&imageName=x.png"; when loading fails the dua icon is shown instead.
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+masnoonDuasMdl.getdImg())
                .error(R.drawable.dua_icon)
                .into(imgMasnoonDua);

        return masnoonDuasView;
    }
}
