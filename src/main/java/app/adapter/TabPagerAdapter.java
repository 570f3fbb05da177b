/*
 * Feeds a ViewPager with fragments and tab titles kept in two parallel lists. addFragment appends
 * to both together, so index i in each list describes the same page. getCount, getItem and
 * getPageTitle all index these lists, so they must stay the same length.
 */
package app.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments = new ArrayList();
    public final List<String> titles = new ArrayList();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object != null) {
            // Returning POSITION_NONE for every page makes the pager destroy and rebuild all pages
            // on each notifyDataSetChanged.
            return POSITION_NONE;
        }
        Intrinsics.checkNotNullParameter(object, "object");
        throw null;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }


    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
        if (manager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        try {
            // Any Exception thrown while restoring saved page state is caught and discarded.
            super.restoreState(parcelable, classLoader);
        } catch (Exception unused) {
        }
    }

}
