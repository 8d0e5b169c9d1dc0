/*
 * Feeds a ViewPager2 from the public fragments list, returning the fragment at each position and
 * the list size as the page count, so the list must be assigned before paging starts.
 */
package com.evdador.adextraction.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Public and unset by the constructor; until a caller assigns it, getItemCount throws
     * NullPointerException.
     */
    public List<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    protected ViewPager2Adapter(Fragment fragment) {
        super(fragment);
    }

}
