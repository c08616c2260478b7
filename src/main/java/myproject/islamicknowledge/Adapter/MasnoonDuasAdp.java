/*
 * Feeds a ViewPager with one MasnoonDuasFragment per MasnoonDuasMdl, each created with the fixed
 * tag "MASNOON_DUAS". The adapter reads the caller's list object directly rather than a copy.
 */
package myproject.islamicknowledge.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import myproject.islamicknowledge.Fragment.MasnoonDuasFragment;
import myproject.islamicknowledge.Model.MasnoonDuasMdl;

public class MasnoonDuasAdp extends FragmentPagerAdapter {

    ArrayList<MasnoonDuasMdl> masnoonDuasMdls = null;

    public MasnoonDuasAdp(@NonNull FragmentManager fm, ArrayList<MasnoonDuasMdl> data) {
        super(fm);
        masnoonDuasMdls = new ArrayList<>();
        masnoonDuasMdls.clear();
        masnoonDuasMdls = data;
    }

    @Override
    public int getCount() {
        return masnoonDuasMdls.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MasnoonDuasFragment.newInstance(masnoonDuasMdls.get(position), "MASNOON_DUAS");
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is a fixed Myanmar-script prefix and a space followed by the model's ID. For
        // example, ID 3 gives the prefix, a space and "3".
        return "ဒုအာ " + masnoonDuasMdls.get(position).getdID();
    }
}
