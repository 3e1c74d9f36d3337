/*
 * Feeds a ViewPager from two parallel lists, one of pages and one of tab titles.
 */
package app.comment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class GameInfoPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String>   titles;

    public GameInfoPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list) {
        super(fm);
        this.fragments = fragments;
        this.titles = list;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries as
        // titles, or getItem throws.
        return this.titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titles. For example, position 5 with 3 titles gives
        // the title at index 2.
        return titles.get(position % titles.size());
    }
}
