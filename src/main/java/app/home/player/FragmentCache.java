/*
 * Lazily creates one fragment per tab position from 0 to 3 and keeps it in a shared map, so
 * repeated lookups return the same instance until clear() empties the map. Callers reach the map
 * only through the singleton returned by getInstance().
 */
package app.home.player;

import com.dalsalor.zero.base.BTBaseFragment;
import com.dalsalor.zero.main.home.fragment.ClassFragment;
import com.dalsalor.zero.main.home.fragment.HomeFragment;
import com.dalsalor.zero.main.home.fragment.PersonalFragment;
import com.dalsalor.zero.main.home.fragment.ProfitCenterFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentCache {

    public static FragmentCache instance;

    public Map<Integer, BTBaseFragment> fragments = new HashMap<>();

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static FragmentCache getInstance() {
        if (instance == null) {
            instance = new FragmentCache();
        }
        return instance;
    }

    public void clear() {
        fragments.clear();
    }

    public BTBaseFragment getFragment(int position) {
        // The map field is public and may have been set to null from outside, so it is rebuilt
        // here before use.
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        BTBaseFragment fragment = fragments.get(position);
        // A position outside 0 to 3 matches no branch, so null is returned and nothing is cached.
        if (fragment == null) {
            if (position == 0) {
                fragment = HomeFragment.Companion.newInstance();
            } else if (position == 1) {
                fragment = ClassFragment.Companion.newInstance(2);
            } else if (position == 2) {
                fragment = ProfitCenterFragment.Companion.newInstance();
            } else if (position == 3) {
                fragment = PersonalFragment.Companion.createFragment();
            }
            if (fragment != null) {
                fragments.put(position, fragment);
            }
        }
        return fragment;
    }
}
