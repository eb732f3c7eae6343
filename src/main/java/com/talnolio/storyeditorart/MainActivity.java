/*
 * Builds a one-page list holding the templates fragment and hands it, with the support fragment
 * manager, to the adapter of the vp_main view pager.
 */
package com.talnolio.storyeditorart;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talnolio.storyeditorart.adapters.VpMainAdapter;
import com.talnolio.storyeditorart.fragments.TemplatesFrag;

import java.util.ArrayList;

/**
 * The main screen: a view pager whose pages are the app's fragments.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TemplatesFrag.getInstance(this));
        // setContentView must come first; before it, findViewById finds no vp_main and setAdapter
        // would fail on null.
        ViewPager vpMain = findViewById(R.id.vp_main);
        vpMain.setAdapter(new VpMainAdapter(getSupportFragmentManager(), fragments));
    }
}
