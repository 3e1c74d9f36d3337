/*
 * Shows a list of VIP entries in a vertical RecyclerView, or an empty view when there are none.
 * The binding is created in onCreateView and handed to the base class, so showVipList must not be
 * called before the view exists. Each call to showVipList builds a new layout manager and adapter
 * and then queues a scroll back to the top.
 */
package com.dalsalor.zero.main.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.comment.adapter.VipListAdapter;
import app.databinding.VipFragmentBinding;

import com.dalsalor.zero.base.BaseFragment;
import com.dalsalor.zero.bean.details.VipListBean;

import java.util.List;

public class NewVipFragment extends BaseFragment {

    public VipFragmentBinding viewBinding;
    public LinearLayoutManager layoutManager;
    public VipListAdapter vipAdapter;

    public NewVipFragment() {
    }

    /**
     * Puts the scroll view back at its top-left corner, and does nothing if the binding has no
     * scroll view.
     */
    private void scrollToTop() {
        NestedScrollView scrollView = viewBinding.scrollView;
        if (scrollView == null) {
            return;
        }
        scrollView.scrollTo(0,0);
    }

    public static NewVipFragment newInstance() {
        return new NewVipFragment();
    }

    @Override
    public void initViewProperty() {
    }

    public void showVipList(List<VipListBean> vipList) {
        // A null list and an empty list both take the empty branch, which leaves the old adapter
        // in place but hides it with contentLayout.
        if (vipList != null && vipList.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            vipAdapter = new VipListAdapter(vipList);

            viewBinding.recyclerView.setLayoutManager(layoutManager);
            viewBinding.recyclerView.setAdapter(vipAdapter);
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.contentLayout.setVisibility(View.VISIBLE);
        }else {
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.contentLayout.setVisibility(View.GONE);
        }
        // The scroll is posted to the view's message queue rather than run at once, so it happens
        // on a later main-loop pass, after the visibility and adapter changes above.
        viewBinding.scrollView.post(()-> scrollToTop());
    }

    @Override
    public void initData() {
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and the base class receives
        // its root.
        viewBinding = VipFragmentBinding.inflate(inflater, container, false);
        return super.onCreateView(viewBinding.getRoot());
    }
}
