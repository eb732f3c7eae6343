/*
 * Serves a fixed list of fragments to a ViewPager, where position n gets the n-th fragment.
 */
package com.talnolio.storyeditorart.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * this adapter for view pager to add every Fragment as a item
 * */
public class VpMainAdapter extends FragmentPagerAdapter {

    /**
     * The page count and order follow this list, which the adapter keeps by reference.
     */
    private ArrayList<Fragment> mFragments;
    public VpMainAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
        super(fm);
        mFragments = fragmentArrayList;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the fragment's tag, which is null if the fragment carries none.
        return mFragments.get(position).getTag();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
