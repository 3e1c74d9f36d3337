/*
 * Shows the user's vouchers in three pages of MyVoucherFragment, created with arguments 1, 2 and 3
 * and titled by position as unused, used and expired. jump opens the screen only with a network
 * connection and a login, and initData wires the pager adapter, the tab titles and the
 * selected-tab styling together.
 */
package com.dalsalor.zero.main.user.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseBindingActivity;
import com.dalsalor.zero.base.BasePagerAdapter;
import com.dalsalor.zero.custom.tabs.TabLayout;
import com.dalsalor.zero.main.user.fragment.MyVoucherFragment;

import app.databinding.ActivityMyvoucherListBinding;
import app.util.LoginHelper;
import app.util.ToastUtils;
import com.dalsalor.zero.custom.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的wan玩券
 */
public class MyVoucherActivity extends BaseBindingActivity<ActivityMyvoucherListBinding> {
    public static void jump(Activity activity) {
        // The network check runs first, so an offline user gets a toast and is never sent to
        // login.
        if (!LoginHelper.isNetworkConnected(activity)) {
            ToastUtils.show(activity, BTApp.getContext().getString(R.string.please_check_network_status));
            return;
        }
        if (!LoginHelper.checkLogin(activity)) {
            return;
        }
        Intent intent = new Intent(activity, MyVoucherActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViewProperty() {

    }

    @Override
    public void initData() {
        // List order fixes the page order: position 0 holds argument 1, position 1 argument 2 and
        // position 2 argument 3, matching the titles below.
        List<Fragment> list = new ArrayList<>();
        list.add(MyVoucherFragment.newInstance(1));
        list.add(MyVoucherFragment.newInstance(2));
        list.add(MyVoucherFragment.newInstance(3));

        BasePagerAdapter pagerAdapter = new BasePagerAdapter(list, this);
        TabLayoutMediator mediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.tab_voucher_no_used);
                    break;
                case 1:
                    tab.setText(R.string.tab_voucher_used);
                    break;
                case 2:
                    tab.setText(R.string.expired);
                    break;
            }
        });

        // Restyles tabs as selected or unselected whenever the selection changes; reselecting a
        // tab keeps its current style.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.updateTabStyle(tab, true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With three pages a limit of 2 keeps every page alive from any position.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(pagerAdapter);
        mediator.attach();
        // Gives the first tab its selected style at start; later changes are styled by the
        // listener above.
        TabLayout.updateTabStyle(getBinding().tabLayout.getTabAt(0), true);
    }

    @NotNull
    @Override
    public ActivityMyvoucherListBinding createBinding() {
        return ActivityMyvoucherListBinding.inflate(getLayoutInflater());
    }
}
