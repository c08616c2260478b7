/*
 * Feeds a ViewPager with one SurahsFragment per SurahsMdl, tagged "SURAHS", and keeps the caller's
 * list rather than a copy.
 */
package myproject.islamicknowledge.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import myproject.islamicknowledge.Fragment.SurahsFragment;
import myproject.islamicknowledge.Model.SurahsMdl;

public class SurahsAdp extends FragmentPagerAdapter {

    ArrayList<SurahsMdl> surahsMdls = null;

    public SurahsAdp(FragmentManager fm, ArrayList<SurahsMdl> surahsInfo) {
        // The one-argument constructor keeps the older pager behavior, in which pages held next to
        // the current one are resumed as well.
        super(fm);
        surahsMdls = new ArrayList<>();
        surahsMdls.clear();
        surahsMdls = surahsInfo;
    }
    @Override
    public int getCount()
    {
        return surahsMdls.size();
    }
    @Override
    public Fragment getItem(int position)
    {
        return SurahsFragment.newInstance(surahsMdls.get(position), "SURAHS");
    }
    @Override
    public CharSequence getPageTitle(int position)
    {
        // The title is a fixed prefix and a space followed by the surah number, e.g. number 5
        // gives the prefix then "5".
        String title = "\u1005\u1030\u101b\u102c " + surahsMdls.get(position).getsNumber();
        return title;
    }
}
