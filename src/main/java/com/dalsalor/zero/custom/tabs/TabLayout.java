/*
 * Puts a horizontal LinearLayout strip inside a scroll view. Each Tab owns one TabView in that
 * strip and carries its index, text and tag, while the layout keeps the tab list, the selected tab
 * and the selection listeners. selectTab is the one path for selection changes: it flips the
 * views' selected state, which picks the text colour, scrolls the tab into view and notifies
 * listeners. setupWithViewPager rebuilds the tabs from the adapter's page titles and adds a pair
 * of listeners that move the page when a tab is chosen and the tab when the page changes. The
 * static helpers restyle only a tab's views and leave the layout's selection as it is.
 */
package com.dalsalor.zero.custom.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip in the manner of Material's TabLayout: tabs with text in a horizontally scrolling
 * row, one selected at a time, selection listeners, and a link to a ViewPager or (through
 * {@link TabLayoutMediator}) a ViewPager2. Tabs share the width when they fit and scroll when
 * they do not. The static helpers restyle a tab for its selected state.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        @Nullable
        public TabLayout parent;
        public TabView view;
        private CharSequence text;
        /**
         * -1 means the tab is in no layout's list; addTab sets it to the list index and
         * removeAllTabs resets it.
         */
        private int position = -1;
        @Nullable
        private Object tag;

        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            // view is null only for a Tab not made by newTab; the text is stored either way and
            // copied to the view again by addTab.
            if (view != null) {
                view.textView.setText(text);
            }
            return this;
        }

        public Tab setText(@StringRes int resId) {
            // The resource id is resolved through the owning layout's resources, which a tab
            // without a parent does not have.
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            return setText(parent.getResources().getText(resId));
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public Tab setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        @Nullable
        public Object getTag() {
            return tag;
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }

        public boolean isSelected() {
            // This compares positions rather than identity, so a tab dropped by removeAllTabs
            // (position -1) reports false even if a reference to it is kept.
            return parent != null && position != -1 && parent.getSelectedTabPosition() == position;
        }
    }

    /**
     * The view of one tab; its text is in {@link #textView}.
     */
    public static class TabView extends LinearLayout {
        public final TextView textView;

        public TabView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private final LinearLayout tabStrip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    @Nullable
    private Tab selectedTab;
    /**
     * ColorStateList uses the first state set that matches, so the selected entry must precede the
     * empty set, which matches every state. setSelected on a TabView passes down to its TextView
     * child and chooses the first colour.
     */
    private ColorStateList tabTextColors = new ColorStateList(
            new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
            new int[]{Color.parseColor("#1B2226"), Color.parseColor("#8A8A8F")});

    @Nullable
    private ViewPager viewPager;
    @Nullable
    private ViewPager.OnPageChangeListener pageChangeListener;
    @Nullable
    private OnTabSelectedListener pagerTabListener;
    @Nullable
    private PagerAdapter pagerAdapter;
    /**
     * Any content change of the linked adapter rebuilds every tab, so setText or setTag calls made
     * on the old tabs are lost.
     */
    private final DataSetObserver pagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (viewPager != null) {
                populateFromPager(viewPager);
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * The listener may be registered on pagers other than the one now linked, so events from any
     * other pager are ignored. The old adapter's observer is removed before the new one is added,
     * so only one adapter at a time triggers populateFromPager.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> {
        if (pager != viewPager) return;
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        pagerAdapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPager(pager);
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the viewport when the tabs are narrower, which is
        // what gives their layout weights spare width to share.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes a single child, so the strip must be the only view added to
        // it.
        super.addView(tabStrip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext());
        tab.view.textView.setTextColor(tabTextColors);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        // Only a tab added to an empty layout is selected automatically.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // The position is the list size before adding, and tabs are only ever appended, so
        // positions run 0 to n-1. tab.view must be set, so the tab must come from newTab.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.textView.setText(tab.text);
        // WRAP_CONTENT width with weight 1 gives each tab its text width plus an equal share of
        // the leftover strip width. When the texts are wider than the viewport, there is nothing
        // left over and the strip scrolls.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        tabStrip.addView(tab.view, params);
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        // No onTabUnselected is sent here; the selection is simply cleared, so the next selectTab
        // reports only onTabSelected.
        tabStrip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        // Adding the same listener twice still yields one call per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void setTabTextColors(@Nullable ColorStateList colors) {
        // null is ignored rather than clearing the colours; the new list is also kept for tabs
        // made later by newTab.
        if (colors == null) return;
        tabTextColors = colors;
        for (Tab tab : tabs) {
            tab.view.textView.setTextColor(colors);
        }
    }

    /**
     * Selects [tab] (null clears the selection) and reports it to the listeners, the last added
     * first as Material does.
     */
    public void selectTab(@Nullable Tab tab) {
        Tab current = selectedTab;
        // Callbacks run on a copy, so a listener may add or remove listeners during the call
        // without disturbing these loops.
        List<OnTabSelectedListener> snapshot = new ArrayList<>(listeners);
        // For the same tab, only onTabReselected is sent; when both the current and the new tab
        // are null, nothing is sent.
        if (current == tab) {
            if (current != null) {
                for (int i = snapshot.size() - 1; i >= 0; i--) {
                    snapshot.get(i).onTabReselected(current);
                }
            }
            return;
        }
        if (current != null) {
            current.view.setSelected(false);
            for (int i = snapshot.size() - 1; i >= 0; i--) {
                snapshot.get(i).onTabUnselected(current);
            }
        }
        // The field changes only after the unselect callbacks, so those listeners still see the
        // old position from getSelectedTabPosition.
        selectedTab = tab;
        if (tab != null) {
            tab.view.setSelected(true);
            scrollToTab(tab);
            for (int i = snapshot.size() - 1; i >= 0; i--) {
                snapshot.get(i).onTabSelected(tab);
            }
        }
    }

    private void scrollToTab(Tab tab) {
        TabView view = tab.view;
        // A view not yet laid out has width 0, so a selection made before the first layout is not
        // scrolled into view.
        if (view.getWidth() == 0) return;
        // This centres the tab in the bar: left 300, width 100 and a bar 400 px wide give 300 + 50
        // - 200 = 150; negative targets near the start become 0.
        int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    /**
     * Fills the tabs from the pager adapter's page titles (again whenever the adapter or its data
     * changes) and keeps tab and page selection in step; null unlinks the pager.
     */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        // Any previous link is torn down first, so an old pager or adapter stops driving this
        // layout; a null pager returns below and keeps the current tabs.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (viewPager != null) {
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
            pagerTabListener = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
            pagerAdapter = null;
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPager(pager);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        // The inequality check ends a loop: a tab choice moves the pager, whose onPageSelected
        // then finds that tab already selected.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && selectedTab != tab) {
                    selectTab(tab);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // setCurrentItem is skipped when the page already matches, as it does when
                // populateFromPager selects the pager's current item.
                if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
    }

    private void populateFromPager(ViewPager pager) {
        // For example, an adapter with 3 pages and current item 1 yields tabs 0 to 2 with tab 1
        // selected. With 0 pages, getTabAt returns null and nothing is selected, and null page
        // titles give empty tab text.
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            selectTab(current);
        }
    }

    private static void markSelected(@Nullable Tab tab, boolean selected) {
        // Only the views change; selectedTab and the listeners are untouched. The TextView's
        // selected state also picks its colour from tabTextColors.
        if (tab == null || tab.view == null) return;
        tab.view.setSelected(selected);
        tab.view.textView.setSelected(selected);
        tab.view.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Selected tabs show bold text, others regular.
     */
    public static void updateTabStyle(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    /**
     * This method and the four below all delegate to markSelected and have exactly the effect of
     * updateTabStyle.
     */
    public static void updateTabTextStyle(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    public static void setTabSelected(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    public static void setTabSelectedStyle(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    public static void setTabSelectedState(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    public static void setTabChecked(@Nullable Tab tab, boolean selected) {
        markSelected(tab, selected);
    }

    /**
     * As {@link #updateTabStyle}, and the selected tab's text is also drawn [scale] times larger.
     */
    public static void scaleTab(@Nullable Tab tab, boolean selected, float scale) {
        markSelected(tab, selected);
        if (tab == null || tab.view == null) return;
        // Scaling is a draw-time transform and does not change the measured width, so a scale of
        // 1.2 enlarges the selected text by 20% without widening its tab; unselected tabs are
        // reset to 1.
        float factor = selected ? scale : 1f;
        tab.view.textView.setScaleX(factor);
        tab.view.textView.setScaleY(factor);
    }
}
