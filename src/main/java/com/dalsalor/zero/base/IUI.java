package com.dalsalor.zero.base;

/**
 * A screen that sets up its views, then loads its data (BaseActivity.onCreate and
 * BaseFragment.onCreateView call these in that order).
 */
public interface IUI {
    void initViewProperty();

    void initData();
}
