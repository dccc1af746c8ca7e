/*
 * Shop screen with two swipeable tabs, one for backgrounds and one for masks. onCreate builds new
 * fragments, replaces them with any the fragment manager already holds, fills a TabPagerAdapter
 * with both in a fixed order and links the tab strip to the pager. Button clicks routed to this
 * activity are passed on to whichever fragment instance it holds.
 */
package com.ixdador.monkeyisland.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdador.monkeyisland.R;

import androidx.appcompat.app.AppCompatActivity;

import app.market.fragment.BackgroundFragment;
import app.market.fragment.MaskFragment;

import app.market.pager.TabPagerAdapter;

import game.GameState;

public class MarketActivity extends AppCompatActivity {

    public BackgroundFragment backgroundFragment;
    public MaskFragment maskFragment;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.game_activity_market);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_layout);

        backgroundFragment = new BackgroundFragment();
        maskFragment = new MaskFragment();
        // After a rotation the fragment manager has restored the pages, and the pager shows those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackgroundFragment) backgroundFragment = (BackgroundFragment) fragment;
            if (fragment instanceof MaskFragment) maskFragment = (MaskFragment) fragment;
        }

        // Stores the application context, not this activity, in the static GameState.context, so
        // the static field does not keep this screen alive after it finishes.
        GameState.context = getApplicationContext();

        TabPagerAdapter mainPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.pages.clear();
        mainPagerAdapter.titles.clear();
        // Page order fixes the tabs, with Background at 0 and Mask at 1. Each title is added right
        // after its page, so both lists stay the same length.
        mainPagerAdapter.pages.add(backgroundFragment);
        mainPagerAdapter.titles.add("Background");
        mainPagerAdapter.pages.add(maskFragment);
        mainPagerAdapter.titles.add("Mask");
        viewPager.setAdapter(mainPagerAdapter);

        // Tabs are built from the adapter's page titles, so this call needs the adapter to be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onClickBtnFragment(View view) {
        // Forwards to the fragment held in the field. After a restore this is the fragment
        // manager's instance, not the one created in onCreate.
        backgroundFragment.onClickBtnFragment(view);
    }

    public void onClickBtnMaskFragment(View view) {
        maskFragment.onClickBtnMaskFragment(view);
    }

    @Override
    public void onBackPressed() {
        // Back returns to the start screen as a new activity and ends this one, so the market is
        // not kept on the back stack.
        Intent it = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(it);
        finish();
    }
}
