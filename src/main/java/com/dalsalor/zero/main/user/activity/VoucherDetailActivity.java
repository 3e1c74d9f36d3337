/*
 * Voucher detail screen, opened through one of two jump overloads. One passes an owner id, a
 * voucher id and an isSelfVoucher flag; the other passes a voucher id, a game id and a game name.
 * initData reads the extras, creates the view models and routes the detail LiveData to
 * showVoucherDetail. Each onResume reloads the voucher, either through VoucherReceiveHelper when a
 * game id is set or through loadVoucher. The receive button claims the voucher directly for
 * dimension 1 and hands other vouchers to the helper. A successful claim or a login event triggers
 * another loadVoucher.
 */
package com.dalsalor.zero.main.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.utils.tracker.Tracker;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.bean.voucher.VoucherDetailBean;
import com.dalsalor.zero.main.voucher.helper.VoucherReceiveHelper;
import com.dalsalor.zero.main.voucher.viewmodel.VoucherReceiveViewModel;

import app.databinding.ActivityVoucherDetailBinding2;
import app.voucher.detail.callback.VoucherDetailRefreshAction;
import app.voucher.detail.callback.VoucherDetailSelectAction;
import user.viewmodel.VoucherDetailViewModel;
import app.im.util.TextViewKt;
import app.util.LoginHelper;
import app.common.core.account.AccountRepository;

import kotlin.Unit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 代金券详情
 */

public class VoucherDetailActivity extends BaseActivity {
    /**
     * Owner id from the "id" extra, used only when loading a personal voucher.
     */
    public int ownerId;
    public int voucherId; // 代金券id
    public int gameId; // 游戏id
    public boolean isSelfVoucher = false; // 是否个人代金券
    /**
     * Set after the first successful load, so later failures show only a toast and keep the data
     * already on screen.
     */
    public boolean hasLoaded = false; //是否已经加载
    public String gameName;

    public ActivityVoucherDetailBinding2 binding;

    @Override
    public void initViewProperty() {
        // binding must already be set here; onCreate inflates it before super.onCreate.
        binding.btnReceive.setOnClickListener(this::onReceiveClick);
    }

    /**
     * Entry for a voucher with a known owner; gameID stays 0, so onResume uses loadVoucher.
     */
    public static void jump(Activity act, int id, int voucherId, boolean isSelfVoucher) {
        Intent intent = new Intent(act, VoucherDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("isSelfVoucher", isSelfVoucher);

        act.startActivity(intent);
    }

    /**
     * Entry by game; a non-zero gameId makes onResume load through the receive helper instead.
     */
    public static void jump(Activity act, int voucherId, int gameId, String gameName) {
        Intent intent = new Intent(act, VoucherDetailActivity.class);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("gameID", gameId);
        intent.putExtra("gameName", gameName);
        act.startActivity(intent);
    }

    public VoucherDetailViewModel voucherViewModel;
    public VoucherReceiveViewModel receiveViewModel;
    public VoucherReceiveHelper receiveHelper;
    public VoucherDetailBean voucherDetail;

    @Override
    public void initData() {
        voucherId = getIntent().getIntExtra("voucherId", 0);
        gameId = getIntent().getIntExtra("gameID", 0);
        gameName = getIntent().getStringExtra("gameName");
        isSelfVoucher = getIntent().getBooleanExtra("isSelfVoucher", false);
        ownerId = getIntent().getIntExtra("id", 0);
        voucherViewModel = new ViewModelProvider(this).get(VoucherDetailViewModel.class);
        receiveViewModel = new ViewModelProvider(this).get(VoucherReceiveViewModel.class);

        // Each detail result, success or failure, goes to showVoucherDetail.
        voucherViewModel.getDetailLiveData().observe(this, this::showVoucherDetail);
        receiveHelper = new VoucherReceiveHelper(
                this,
                receiveViewModel,
                new VoucherDetailRefreshAction(this),
                new VoucherDetailSelectAction(this)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ActivityVoucherDetailBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // With a game id the helper loads by game and loadVoucher is skipped; onRetry always calls
        // loadVoucher.
        if (gameId != 0) {
            receiveHelper.loadVoucher(gameId);
            return;
        }
        loadVoucher();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadVoucher();
    }


    public final void loadVoucher() {
        // Personal vouchers are fetched with the owner id; others with the helper's default
        // sub-account id.
        if (isSelfVoucher) {
            voucherViewModel.loadVoucherDetail(voucherId, ownerId);
        } else {
            voucherViewModel.loadVoucherDetailByUser(voucherId, receiveHelper.getDefaultSubAccountId());
        }
    }

    /**
     * Returns null as the Kotlin Unit value; the reload itself goes through the LiveData observed
     * in initData.
     */
    private Unit refreshVoucherAndReturn() {
        loadVoucher();
        return null;
    }

    private Unit refreshVoucherById(Integer id) {
        loadVoucher();
        return null;
    }

    public Unit reloadVoucher() {
        return refreshVoucherAndReturn();
    }

    /**
     * The id argument is not used; the reload uses this activity's voucherId and ownerId.
     */
    public Unit reloadVoucherById(Integer id) {
        return refreshVoucherById(id);
    }

    public final void showVoucherDetail(BaseDataModel<VoucherDetailBean> data) {
        if (data.isFail()) {
            showToast(data.getMessage());
            // The error view appears only before any successful load.
            if (!hasLoaded) {
                showErrorView();
            }
            return;
        }
        hideLoadingView();
        hasLoaded = true;
        voucherDetail = data.getData();

        binding.setVoucher(voucherDetail);

        TextViewKt.setPriceText(binding.tvMoney, voucherDetail.getMinusMoneyString());

        int currentStatus = voucherDetail.getCurrentStatus();
        // The bottom layout is shown and the status image hidden by default, so a reload that
        // finds a different status starts from the same state.
        binding.ivStatus.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // Status 4 and status 5 each hide the bottom layout and show their own status drawable.
        // For other statuses the bottom layout is hidden only for personal vouchers.
        if (currentStatus == 4) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setBackgroundResource(R.drawable.djq_ysy);

        } else if (currentStatus == 5) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setBackgroundResource(R.drawable.djq_ygq);
        } else {
            if (isSelfVoucher) {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        }

        if (voucherDetail.getClassify() == 1) {
            // 游戏代金券
            binding.gameLayout.setVisibility(View.VISIBLE);
            binding.excludeLayout.setVisibility(View.GONE);
            binding.tvGameName.setText(voucherDetail.getGameName());
        } else {
            // 平台代金券
            String excludeGameNameStr = voucherDetail.getExcludeGameNameStr();
            // An empty exclusion string shows the all-games text; otherwise the excluded game
            // names are listed.
            if (TextUtils.isEmpty(excludeGameNameStr)) {
                binding.gameLayout.setVisibility(View.VISIBLE);
                binding.tvGameName.setText(R.string.all_games);
                binding.excludeLayout.setVisibility(View.GONE);
            } else {
                binding.gameLayout.setVisibility(View.GONE);
                binding.excludeLayout.setVisibility(View.VISIBLE);
                binding.tvExcludeGames.setText(excludeGameNameStr);

            }
        }
        // Counted on every successful load, including reloads after a claim or a login.
        Tracker.INSTANCE.detailsPageVoucherPageViewCount(gameId, gameName, voucherId);
    }


    /**
     * 点击 立即领取按钮
     * */
    private void onReceiveClick(View v) {
        // Stops at once when the login check fails.
        if (!LoginHelper.checkLogin(this)) return;

        // Dimension 1 is claimed directly by voucher id without the helper or the click tracker;
        // other vouchers, or a detail not yet loaded, go through the helper.
        if (voucherDetail != null && voucherDetail.getDimension() == 1) {
            receiveVoucher();
            return;
        }
        // 代金券领取按钮点击次数
        Tracker.INSTANCE.detailsPageVoucherReceiveButtonClickCount(gameId, gameName, voucherId);
        receiveHelper.startReceive(voucherId, gameId, gameName);
    }

    public final void receiveVoucher() {
        showLoadingDialog();
        LiveData<BaseDataModel<Object>> liveData = receiveViewModel.postGetVoucher(voucherId);
        liveData.observe(this, new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> data) {
                // The observer removes itself on its first result, so each call handles one answer
                // and repeated clicks do not stack up observers.
                liveData.removeObserver(this);
                hideLoadingDialog();

                if (data.isFail()) {
                    showToast(data.getMessage());
                    return;
                }

                showToast(getString(R.string.received_successfully));
                // A successful claim reloads the detail and passes the game id to
                // AccountRepository.onVoucherReceived.
                loadVoucher();
                AccountRepository.onVoucherReceived(gameId);
            }
        });
    }


    /**
     * Runs on the main thread for events tagged "login_result_data" while this object is
     * registered with EventBus.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserData userData) {
        // A login event that arrives before initData finds no view model and is ignored.
        if (voucherViewModel != null) {
            loadVoucher();
        }
    }
}
