/*
 * Keeps a TabLayout built from a ViewPager2's adapter. attach reads the adapter once and installs
 * a page callback that selects the matching tab and a tab listener that moves the pager. It can
 * also watch the adapter for data changes, and then it builds the tabs. populateTabs rebuilds
 * every tab through the strategy and selects the pager's current page. detach removes these hooks
 * and forgets the adapter, leaving the built tabs in place, after which attach may be called
 * again.
 */
package com.dalsalor.zero.custom.tabs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Links a {@link TabLayout} to a {@link ViewPager2} in the manner of Material's
 * TabLayoutMediator: one tab per page, each configured by the strategy, with tab and page
 * selection kept in step. With autoRefresh the tabs are rebuilt when the adapter's data changes.
 */
public final class TabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final TabConfigurationStrategy strategy;
    @Nullable
    private RecyclerView.Adapter<?> adapter;
    /**
     * This is set only after the adapter check passes, so an attach that threw can be retried.
     */
    private boolean attached;

    @Nullable
    private ViewPager2.OnPageChangeCallback pageCallback;
    @Nullable
    private TabLayout.OnTabSelectedListener tabListener;
    @Nullable
    private RecyclerView.AdapterDataObserver dataObserver;

    public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                             @NonNull TabConfigurationStrategy strategy) {
        // The three-argument form rebuilds the tabs on adapter changes by default.
        this(tabLayout, viewPager, true, strategy);
    }

    public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                             boolean autoRefresh, @NonNull TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.strategy = strategy;
    }

    /**
     * The pager must have its adapter set before this is called.
     */
    public void attach() {
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is captured once here; the data observer stays on this adapter even if the
        // pager is given another one.
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // The position check ends a loop: the tab listener sets the page, and the
                // resulting onPageSelected finds that tab already selected.
                if (tab != null && tabLayout.getSelectedTabPosition() != position) {
                    tabLayout.selectTab(tab);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        if (autoRefresh) {
            // Every kind of change, even a single item edit, rebuilds all tabs, so tab state set
            // outside the strategy does not survive.
            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabs();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabs();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabs();
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // The tabs are built once even without autoRefresh; in that case later data changes leave
        // them as they are.
        populateTabs();
    }

    public void detach() {
        // dataObserver is null when autoRefresh was off, so there is nothing to unregister.
        if (adapter != null && dataObserver != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (tabListener != null) {
            tabLayout.removeOnTabSelectedListener(tabListener);
        }
        if (pageCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        dataObserver = null;
        tabListener = null;
        pageCallback = null;
        adapter = null;
        attached = false;
    }

    private void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The strategy runs before addTab, so text it sets on the tab is copied to the view
            // when the tab is added.
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // This clamps a page index past the end of the list: current item 5 with 3 pages
            // selects tab 2.
            int current = Math.min(viewPager.getCurrentItem(), count - 1);
            TabLayout.Tab tab = tabLayout.getTabAt(current);
            if (tab != null) {
                tabLayout.selectTab(tab);
            }
        }
    }
}
