/*
 * A four-tab notice screen that keeps a TabLayout and an MViewPager in sync. The tabFragments
 * array is filled in onCreate and overwritten by instantiateItem with whatever fragments the pager
 * actually uses. Each tab selection is broadcast to all four fragments, and activity results go
 * only to the fragment of the selected tab.
 */
package com.callatra.activity.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.callatra.fragment.more.NoticeListFragment;
import com.callatra.fragment.more.NoticeListFragment2;
import com.callatra.view.MViewPager;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.commonActivity.BaseFragment;

public class NoticeListActivity extends BaseActivity {

    private MViewPager contentPager;
    /**
     * Array order is tab order and fragment index. Index 3 must stay the message tab, because
     * onCreate builds NoticeListFragment (the local message list) only there.
     */
    private final int[] tabTitleResIds = {R.string.notice_flatform, R.string.notice_br, R.string.notice_wk, R.string.notice_message};

    /**
     * Sized to tabTitleResIds, and indexed by tab position.
     */
    private BaseFragment[] tabFragments;

    /**
     * Updated on each tab selection and used to route activity results.
     */
    private int selectedTab = 0;

    private class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for this only when its fragment manager does not already
            // hold a fragment for that position.
            return tabFragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the pager shows the fragments the system rebuilt, so the selection
            // loops and results are sent to those.
            Object item = super.instantiateItem(container, position);
            tabFragments[position] = (BaseFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            // The page count is tied to the titles array, so adding a title also adds a page.
            return tabTitleResIds.length;
        }

    }

    /**
     * Inflates the custom tab view with no parent, because TabLayout attaches it once it is set as
     * the tab's custom view.
     */
    private View createTabView(int position) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View tabView = li.inflate(R.layout.item_status_tab, null, false);

        TextView tvName = tabView.findViewById(R.id.tv_tab_name);
        TextView tvCount = tabView.findViewById(R.id.tv_count);

        tvName.setText(tabTitleResIds[position]);
        // The count badge of the shared tab layout is hidden on every notice tab.
        tvCount .setVisibility(View.GONE);

        return tabView;
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the selected tab's fragment receives the result; the null check covers a slot that
        // is not filled.
        if(tabFragments[selectedTab] != null) {
            tabFragments[selectedTab].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_list);

        setToolbarTitleRes(R.string.notice);

        TabLayout tabLayout = findViewById(R.id.tl_menu);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabFragments = new BaseFragment[tabTitleResIds.length];
        for (int i = 0; i < tabTitleResIds.length; i++) {
            // Tabs are added in title order, so a tab's position equals its fragment index.
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setCustomView(createTabView(i));

            // the last tab (messages) uses its own list fragment
            if(i == 3) {
                // Any index other than 3 gets the notice board NoticeListFragment2 (category 0-2);
                // the selection loops cast on that.
                tabFragments[i] = new NoticeListFragment().newInstance(i);

            } else {
                tabFragments[i] = new NoticeListFragment2().newInstance(i);
            }
        }

        contentPager = findViewById(R.id.vp_content);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        contentPager.setAdapter(tabPagerAdapter);
        // Swiping the pager selects the matching tab, and selecting a tab moves the pager through
        // setCurrentItem in the listener below.
        contentPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit equal to the page count keeps all four pages alive, so every fragment is in
        // place when a selection is broadcast.
        contentPager.setOffscreenPageLimit(tabPagerAdapter.getCount());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each fragment is told the new selection and reacts to it itself; for example,
                // picking tab 1 calls onCategorySelected(1) on fragments 0 to 2 and
                // onTabSelected(1) on fragment 3.
                selectedTab = tab.getPosition();

                for(Integer i = 0; i < tabTitleResIds.length; i++) {
                    if(tabFragments[i] instanceof NoticeListFragment2) {
                        ((NoticeListFragment2)tabFragments[i]).onCategorySelected(selectedTab);

                    } else {
                        ((NoticeListFragment)tabFragments[i]).onTabSelected(selectedTab);
                    }
                }
                contentPager.setCurrentItem(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener was registered after the tabs were added, so the initial selection of tab 0
        // is replayed here by hand.
        selectedTab = 0;

        for ( int i = 0; i < tabTitleResIds.length; i++) {
            if(tabFragments[i] instanceof NoticeListFragment2) {
                ((NoticeListFragment2)tabFragments[i]).onCategorySelected(selectedTab);

            } else {
                ((NoticeListFragment)tabFragments[i]).onTabSelected(selectedTab);
            }
        }
    }
}
