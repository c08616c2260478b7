/*
 * Pages through a list of Hadith40Mdl models, building one Hadith40Fragment per model with the
 * fixed tag "HADITH40" and using each model's title as its page title.
 */
package myproject.islamicknowledge.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import myproject.islamicknowledge.Fragment.Hadith40Fragment;
import myproject.islamicknowledge.Model.Hadith40Mdl;

public class Hadith40Adp extends FragmentPagerAdapter {
    ArrayList<Hadith40Mdl> hadith40Mdls = null;

    public Hadith40Adp(@NonNull FragmentManager fm, ArrayList<Hadith40Mdl> data) {
        super(fm);
        hadith40Mdls = new ArrayList<>();
        hadith40Mdls.clear();
        // The pager reads the caller's list object itself, so getCount follows whatever that list
        // holds.
        hadith40Mdls = data;
    }

    @Override
    public int getCount() {
        return hadith40Mdls.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // that page's fragment, so editing a model later does not rebuild its page.
        return Hadith40Fragment.newInstance(hadith40Mdls.get(position), "HADITH40");
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return hadith40Mdls.get(position).gethTitle();
    }
}
