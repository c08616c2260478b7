/*
 * Supplies a ViewPager with one PageFragment per RabanaMdl, each built with the tag "RABANA" and
 * titled by that item's name, so the page count follows the list handed in.
 */
package myproject.islamicknowledge.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import myproject.islamicknowledge.Fragment.PageFragment;
import myproject.islamicknowledge.Model.RabanaMdl;

public class RabanaPagerAdp extends FragmentPagerAdapter {

    ArrayList<RabanaMdl> rabanaMdls = null;

    public RabanaPagerAdp(FragmentManager fm, ArrayList<RabanaMdl> newsInfo) {
        // Only the page shown is resumed, so a page that is swiped away pauses and stops its audio.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        rabanaMdls = new ArrayList<>();
        rabanaMdls.clear();
        // The adapter keeps the caller's list itself, not a copy, so items added to it later are
        // counted once the pager is notified.
        rabanaMdls = newsInfo;
    }
    @Override
    public int getCount()
    {
        return rabanaMdls.size();
    }
    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each call builds a new page.
        return PageFragment.newInstance(rabanaMdls.get(position), "RABANA");
    }
    @Override
    public CharSequence getPageTitle(int position)
    {
        String title = rabanaMdls.get(position).getrName();
        return title;
    }
}
