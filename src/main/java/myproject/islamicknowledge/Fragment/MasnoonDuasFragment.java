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

/**
 * Shows one dua: its title, its pronunciation and a cover image.
 */
public class MasnoonDuasFragment extends Fragment {
    public static String ARG_PAGE = "MASNOON_DUAS";
    private int mPage;
    MasnoonDuasMdl masnoonDuasMdl = null;

    public static MasnoonDuasFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        MasnoonDuasFragment fragment = new MasnoonDuasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes type into the static ARG_PAGE before storing the model. onCreate reads it back under
     * the same key, as long as no other call changes ARG_PAGE in between.
     */
    public static MasnoonDuasFragment newInstance(MasnoonDuasMdl masnoonDuasMdl,String type) {
        ARG_PAGE = type;
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE, masnoonDuasMdl);
        MasnoonDuasFragment fragment = new MasnoonDuasFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast holds only when the fragment was built by the model overload. The int overload
        // stores an Integer here.
        masnoonDuasMdl = (MasnoonDuasMdl) getArguments().get(ARG_PAGE);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View masnoonDuasView = inflater.inflate(R.layout.masnoon_dua_fragment_page, container, false);

        TextView txtTime = masnoonDuasView.findViewById(R.id.txtTime);
        txtTime.setText(masnoonDuasMdl.getdTitle());
        TextView txtPronounce = masnoonDuasView.findViewById(R.id.txtPronounce);
        txtPronounce.setText(masnoonDuasMdl.getdPronounce());
        ImageView imgMasnoonDua=masnoonDuasView.findViewById(R.id.imgMasnoonDua);
        // The image name goes after "?type=Covers&imageName=". If loading fails, the dua icon is
        // shown.
        Glide.with(getContext())
                .load(Config.GET_IMAGE_URL+"?type=Covers&"+"imageName="+masnoonDuasMdl.getdImg())
                .error(R.drawable.dua_icon)
                .into(imgMasnoonDua);

        return masnoonDuasView;
    }
}
