/*
 * Feeds a ViewPager with one NamesOfAllahFragment per NamesOfAllahMdl, each created with the fixed
 * tag "NAMES_OF_ALLAH". The page count and contents come straight from the caller's list object.
 */
package myproject.islamicknowledge.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import myproject.islamicknowledge.Fragment.NamesOfAllahFragment;
import myproject.islamicknowledge.Model.NamesOfAllahMdl;

public class NamesOfAllahAdp extends FragmentPagerAdapter {
    ArrayList<NamesOfAllahMdl> namesOfAllahMdls = null;

    public NamesOfAllahAdp(@NonNull FragmentManager fm, ArrayList<NamesOfAllahMdl> data) {
        super(fm);
        namesOfAllahMdls = new ArrayList<>();
        namesOfAllahMdls.clear();
        namesOfAllahMdls = data;
    }

    @Override
    public int getCount() {
        return namesOfAllahMdls.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NamesOfAllahFragment.newInstance(namesOfAllahMdls.get(position), "NAMES_OF_ALLAH");
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is a fixed Myanmar-script prefix and a space followed by the model's nID. For
        // example, nID 99 gives the prefix, a space and "99".
        return "ဂုဏ်တော် " + namesOfAllahMdls.get(position).getnID();
    }
}
