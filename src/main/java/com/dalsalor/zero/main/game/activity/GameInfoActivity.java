/*
 * Runs the game detail screen: it reads the game id, flag, tab, sub-jump and push action from the
 * launching Intent, asks GameInfoViewModel for the detail, and on each successful result rebinds
 * the header, the tab pager and the bottom bar. The download button state is worked out on a
 * background thread from the local download record and the game's test, booking and listing data,
 * then applied on the UI thread. LiveData observers and EventBus subscribers turn login changes,
 * group exits, booking requests and download notices into detail refreshes or tab moves. The
 * observers registered in onCreate read viewModel right after super.onCreate, so they need
 * initData to have run within it.
 */
package com.dalsalor.zero.main.game.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.JumpKit;
import com.dalsalor.common.utils.tracker.Tracker;
import com.dalsalor.common.view.download.DownloadButtonStyleGameInfo;
import com.dalsalor.huli.R;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.fragmentBackHandler.BackHandlerHelper;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.details.GameInfoBannerBean;
import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.bean.im.EnterTeamBean;
import com.dalsalor.zero.bean.main.RedPacketPopupBean;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.custom.tabs.TabLayout;
import com.dalsalor.zero.dialog.SubscribeSuccessDialog;
import com.dalsalor.zero.main.download.DownloadActivity;
import com.dalsalor.zero.main.download.DownloadButton;
import com.dalsalor.zero.main.game.fragment.GameCommentFragment;
import com.dalsalor.zero.main.game.fragment.GameInfoFragment;
import com.dalsalor.zero.main.game.fragment.GameTransactionFragment;
import com.dalsalor.zero.main.game.fragment.NewVipFragment;
import com.dalsalor.zero.main.game.helper.GameInfoHeader;
import com.dalsalor.zero.main.game.helper.GameTaskHelper;
import com.dalsalor.zero.main.game.viewmodel.GameInfoViewModel;
import com.dalsalor.zero.main.gift.activity.GiftListActivity;
import com.dalsalor.zero.main.home.activity.MainActivity;
import com.dalsalor.zero.main.im.activity.ChatActivity;
import com.dalsalor.zero.main.jpush.enums.PushClickAction;
import com.dalsalor.zero.main.user.activity.VoucherListActivity;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.main.welfare.activity.WelfareListActivity;
import com.dalsalor.zero.manager.RedPacketManager;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.TaskUtils;
import com.bumptech.glide.Glide;

import app.databinding.ActivityGameInfoBinding;
import app.databinding.FloatContainerBinding;
import app.common.core.account.AccountRepository;
import app.download.manager.DownloadCenter;
import app.comment.adapter.TabPagerAdapter;
import app.lib.core.main.game.widget.ImGuideWindow;
import app.util.ToastUtils;
import app.util.FileUtils;
import app.util.FloatingView;
import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.ListUtils;
import app.util.SpUtils;
import app.util.ScreenUtils;
import app.util.DownloadEntityMapper;
import app.util.ScreenUtils2;
import app.util.StringUtils;

import app.client.core.main.game.activity.GameInfoReloadAction;
import app.client.core.main.game.activity.GameInfoFinishAction;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 游戏详情
 */
public class GameInfoActivity extends BaseActivity {
    /**
     * Intent extra keys; initViewProperty reads each with a default of 0 (or UNKNOWN for the push
     * action), and a missing or zero game id closes the screen at once.
     */
    public static final String GAME_ID = "gameId";
    public static final String FLAG = "flag";
    public static final String TAB = "tab";
    public static final String SUB_JUMP = "sub_jump";
    public static final String PUSH_ACTION = "push_action";
    /**
     * When flag equals this value, triggerPendingDownload presses the download button once after
     * its state has been applied, then clears flag so it never fires again.
     */
    public static final int AUTO_DOWNLOAD = 101;

    /**
     * Zero means no usable id: initViewProperty finishes the screen and onResume skips the
     * download refresh in that case.
     */
    public int gameId;
    /**
     * Null until the first successful load, then replaced on each reload; some handlers guard
     * against null, while onImButtonClick, onTeamClick, onBottomButtonClick, subscribeGame and
     * onOrderGameClick read it directly and so need a loaded detail.
     */
    public GameInfoResult gameInfo;

    /**
     * 是否能评论
     */
    public boolean canComment = false;

    public int subJump;

    /**
     * 需要操作的标记
     */
    public int flag = 0;
    /**
     * True when the activity is rebuilt from saved state; ensureFragments then removes the
     * fragments the manager restored before creating fresh ones.
     */
    public boolean isRestored = false;
    /**
     * Makes the pager setup, tag tracking and target tab in bindGameInfo run once, however many
     * times the detail is reloaded.
     */
    public boolean infoLoaded = false;
    /**
     * One shared instance so the contains check in applyDownloadState can find it; it reads the
     * gameInfo field at call time, so it always sees the latest loaded detail.
     */
    private final DownloadButton.EntityListener downloadStatusListener = entity -> onDownloadStatusChanged(this.gameInfo, entity);

    public GameInfoViewModel viewModel;
    public ActivityGameInfoBinding binding;

    public GameInfoFragment infoFragment;
    public NewVipFragment vipFragment;
    public GameCommentFragment commentFragment;
    public GameTransactionFragment transactionFragment;
    /**
     * Recomputed on every bindGameInfo from the comment type list; it shifts the VIP and
     * account-trade tab indexes by one in setupViewPager, openTargetTab, updateTabBadges and the
     * tab trackers.
     */
    public boolean hasCommentTab = true;
    public boolean hasGameTask = false;
    /**
     * Insertion-ordered title-to-fragment map, so its order is the pager order; applyPushAction
     * finds the VIP page by the fragment's position in its values.
     */
    public Map<String, Fragment> tabFragments;

    /**
     * Null until the first app resume-status value arrives; that first value is only recorded, and
     * later values drive refreshes in updateResumeStatus.
     */
    public Boolean resumeStatus = null;
    /**
     * Non-null once showRedPacketFloat has built the floating ball, which stops it being built
     * again for the life of the activity.
     */
    public FloatingView floatBall;
    public RedPacketPopupBean redPacketBean;

    public GameInfoHeader header;

    public GameTaskHelper taskHelper;

    /**
     * A pending push action; applyPushAction performs it once and resets it to UNKNOWN so a later
     * reload does not repeat it.
     */
    public PushClickAction pushAction = PushClickAction.UNKNOWN;
    /**
     * Values set here become the pending push action and are applied at once through
     * onPushActionChanged.
     */
    public MutableLiveData<PushClickAction> pushLiveData = new MutableLiveData<>();

    /**
     * Handler for the wide bottom IM button, which updateDownloadButtonLayout shows only when IM
     * is enabled and the download status is 3; it tracks and enters the team just as
     * onImButtonClick does.
     */
    private void onBottomButtonClick(View v) {
        GGSMD.detailspageimbottominterButtonClick(gameId, gameInfo.getGameName());
        enterTeam();
    }


    /**
     * Text precedence runs test data, then booking data, then listing status, then size. Example:
     * test data with downTestStatus 0 gives the not-started text; downTestStatus 1 skips to the
     * booking branch; any other test value leaves the text unchanged. With no test or booking
     * data, an unlisted game shows the stay-tuned text, and a listed one shows the size text if a
     * size exists.
     */
    private void updateDownloadButtonText() {
        ActivityGameInfoBinding vb = binding;

        if (gameInfo.getTestGameData() != null && gameInfo.getTestGameData().getDownTestStatus() != 1) {
            if (gameInfo.getTestGameData().getDownTestStatus() == 0) {
                vb.downloadButton.setCurrentText(getString(R.string.testing_not_started));
            } else if (gameInfo.getTestGameData().getDownTestStatus() == 2) {
                vb.downloadButton.setCurrentText(getString(R.string.testing_over));
            }
        } else if (gameInfo.getOnlineData() != null) {
            if (gameInfo.getOnlineData().getUserOnlineStatus() == 0) {
                vb.downloadButton.setCurrentText(getString(R.string.book_game));
            } else {
                vb.downloadButton.setCurrentText(getString(R.string.booked));
            }
        } else if (!gameInfo.getGameStatus()) {
            vb.downloadButton.setCurrentText(getString(R.string.stay_tuned));
        } else {
            if (gameInfo != null && !StringUtils.isEmpty(gameInfo.getSize())) {
                vb.downloadButton.setCurrentText(getString(R.string.download_size, gameInfo.getSize()));
            } else {
                vb.downloadButton.setCurrentText(getString(R.string.download));
            }
        }
    }
    // ========== 初始化 ==========
    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Must run before any observer or refresh call, since those read viewModel without
        // creating it.
        viewModel = new GameInfoViewModel();
        // 加载游戏详情
        viewModel.refreshGameDetail(gameId);
    }

    /**
     * Called by the button each time its entity changes: status 0 schedules the delayed text
     * refresh, every status relaids the bottom bar, and status 1 may show the IM guide once.
     */
    private void onDownloadStatusChanged(GameInfoResult gameInfo, DownloadEntity downloadEntity) {
        int status = downloadEntity.getStatus();

        // 状态为0时延迟刷新按钮文字
        if (status == 0) {
            scheduleDownloadRefresh();
        }

        updateDownloadButtonLayout(gameInfo.isIMEnable(), status);

        showImGuide(gameInfo, status);
    }

    /**
     * Only the click count is recorded here, and only once the detail has loaded.
     */
    private void trackDownloadClick(DownloadEntity download, int status, String url) {
        if (gameInfo != null) {
            Tracker.INSTANCE.detailsPageDownloadButtonClickCount(gameId, gameInfo.getGameName());
        }
    }

    /**
     * Runs on the UI thread at the end of syncDownloadEntity. Statuses 9, 10 and 101 come from the
     * booking and test rules there, and 16 from an unlisted game, so each sets the button to that
     * state and refreshes its text. needAutoStart is true only when no stored record existed; then
     * any status but 3 is forced to 0. The pending auto download runs last so it sees the final
     * state.
     */
    private void applyDownloadState(GameInfoResult gameInfo, DownloadEntity downloadEntity, boolean needAutoStart) {
        // The button drops its listeners on detach, so it is added again when missing.
        if (!binding.downloadButton.listeners.contains(downloadStatusListener)) {
            binding.downloadButton.addListener(downloadStatusListener);
        }
        binding.downloadButton.bind(downloadEntity, 0, (download, status, url) -> trackDownloadClick(download, status, url));

        // 下载状态初始化
        if (downloadEntity.getStatus() == 10
                || downloadEntity.getStatus() == 9
                || downloadEntity.getStatus() == 101) {
            binding.downloadButton.setState(downloadEntity.getStatus());
            scheduleDownloadRefresh();
        } else if (downloadEntity.getStatus() == 16) {
            binding.downloadButton.setState(16);
            scheduleDownloadRefresh();
        } else if (needAutoStart && downloadEntity.getStatus() != 3) {
            binding.downloadButton.setState(0);
            scheduleDownloadRefresh();
        }

        triggerPendingDownload();
    }


    /**
     * Sets the record's own status on the button but overrides its text with the waiting string.
     */
    private void showWaitingState(DownloadEntity downloadEntity) {
        binding.downloadButton.setState(downloadEntity.getStatus());
        binding.downloadButton.setCurrentText(getString(R.string.waiting));
    }


    /**
     * Hides the loading view and then applies the pending push action; it is reached after header
     * binding, which onGameInfoLoaded starts only after bindGameInfo has filled tabFragments.
     */
    private Unit finishLoading() {
        hideLoadingView();
        applyPushAction();
        return null;
    }

    /**
     * Refreshes the detail only when the app comes back to the foreground after an earlier value
     * was seen. Example: null then true only records true; a later false triggers a reload and
     * records false.
     */
    private void updateResumeStatus(Boolean hidden) {
        if (resumeStatus != null && !hidden) {
            viewModel.refreshGameDetail(gameId);
        }
        resumeStatus = hidden;
    }

    /**
     * Checks run in order: a failed result shows the error view and the server message, a success
     * with no data shows only the error view, and a finishing activity drops the result. The pager
     * and fields are bound before the header so the header's completion callback finds the tabs
     * ready.
     */
    private void onGameInfoLoaded(BaseDataModel baseDataModel) {
        if (!baseDataModel.isSuccess()) {
            showErrorView();
            showToast(baseDataModel.getMessage());
            return;
        }

        if (baseDataModel.getData() == null) {
            showErrorView();
            return;
        }

        // 页面关闭中则不处理
        if (isFinishing()) {
            return;
        }

        gameInfo = (GameInfoResult) baseDataModel.getData();
        bindGameInfo(gameInfo);
        // 游戏详情埋点
        Tracker.INSTANCE.detailsPagePageViewCount(gameId, gameInfo.getGameName());
        header.bind(gameInfo, new GameInfoFinishAction(this));
    }

    /**
     * enterTeam showed the loading dialog, so it is hidden in every case. Code 0 with a non-empty
     * list reloads the detail and opens the chat with the first entry; code 0 with an empty list
     * shows a generic error; any other code shows the server message.
     */
    private void onEnterTeamResult(BaseDataModel result) {
        hideLoadingDialog();
        List data = (List) result.getData();
        if (result.getCode() == 0) {
            if (ListUtils.isEmpty(data)) {
                ToastUtils.show(this, getString(R.string.error_occurred));
            } else {
                // 刷新游戏详情
                viewModel.refreshGameDetail(gameId);
                ChatActivity.jump(this, (EnterTeamBean) data.get(0));
            }
        } else {
            // 处理失败
            ToastUtils.show(this, result.getMessage());
        }
    }

    /**
     * Stores the action and applies it straight away, so a push arriving while the screen is open
     * acts without a reload.
     */
    private void onPushActionChanged(PushClickAction action) {
        pushAction = action;
        applyPushAction();
    }

    /**
     * showRedPacketFloat ignores the call when no detail is loaded yet; bindGameInfo calls it
     * again after loading, so the ball appears whichever arrives first.
     */
    private void onRedPacketChanged(RedPacketPopupBean value) {
        redPacketBean = value;
        // 显示悬浮球
        showRedPacketFloat();
    }

    /**
     * Only code 0 results reach the header; anything else is dropped without a message.
     */
    private void onVipListLoaded(BaseDataModel model) {
        if (model.getCode() == 0) {
            header.updateTeamChatMessages((List) model.getData());
        }
    }

    /**
     * Posted from onCreate, so these three observers start after the creation pass that builds the
     * view model.
     */
    private void initObservers() {
        // 监听游戏详情
        observeGameInfo();
        // 监听红包信息
        observeRedPacket();
        // 监听前后台状态
        observeResumeStatus();
    }

    /**
     * Removes this activity's observers from the one-shot LiveData so each booking result is
     * handled once. On success for a bookable game, it shows the success dialog and marks the user
     * as booked locally, so updateDownloadButtonText later shows the booked text; state 10 matches
     * the booked status that syncDownloadEntity assigns.
     */
    private void onSubscribeResult(LiveData source, BaseDataModel model) {
        source.removeObservers(this);
        hideLoadingDialog();
        if (model.isFail()) {
            showToast(model.getMessage());
            return;
        }

        if (gameInfo.getOnlineData() != null) {
            new SubscribeSuccessDialog(this, gameId, gameInfo, gameInfo.getOnlineData().getOnlineTime(), false).show();
            // 标记已预约
            gameInfo.getOnlineData().setUserOnlineStatus(1);
        }

        //显示已预约
        binding.downloadButton.setCurrentText(this.getString(R.string.booked));
        binding.downloadButton.setState(10);
    }

    /**
     * 退出IM群后刷新游戏详情，更新IM按钮入口
     */
    @Subscriber(tag = "exit_group_chat", mode = ThreadMode.MAIN)
    private void exitGroupChat(String gameId) {
        // The event carries the id as a string, so the screen's int id is compared in string form;
        // events for other games are ignored.
        if (viewModel != null && String.valueOf(this.gameId).equals(gameId)) {
            viewModel.refreshGameDetail(this.gameId);
        }
    }

    /**
     * 收到预约通知时，已登录则预约游戏
     *
     * @param gameId 游戏id
     */
    @Subscriber(tag = "subscribe_game", mode = ThreadMode.MAIN)
    private void gameCommentDelete(Integer gameId) {
        // The boxed id is unboxed for the comparison; booking runs only for this screen's game and
        // only when LoginHelper.checkLogin passes.
        if (gameId == this.gameId && LoginHelper.checkLogin(this)) {
            subscribeGame();
        }
    }

    @Subscriber(tag = "game_comment_delete", mode = ThreadMode.MAIN)
    private void gameCommentDelete(String event) {
    }

    /**
     * Runs on a worker thread started by startDownloadSync. With no stored record, a fresh one is
     * built and isDownload is true. A stored record not in status 1 or 2 whose MD5 differs from
     * the server's has its file deleted and its MD5 replaced. A record with no MD5 takes the
     * server MD5 and, if missing, the package name. A status 2 record whose package is installed
     * becomes status 3.
     */
    private void syncDownloadEntity(GameInfoResult gameInfo) {
        boolean isDownload = false;

        DownloadEntity downloadEntity = DownloadCenter.with(this).findByGameId(gameId);
        if (downloadEntity == null) {
            isDownload = true;
        }
        // 初始化下载btn状态
        if (downloadEntity == null) {
            downloadEntity = DownloadEntityMapper.INSTANCE.buildDownloadEntity(gameId, gameInfo);
        } else if (StringUtils.isNotEmpty(downloadEntity.getMd5()) && downloadEntity.getStatus() != 2 && downloadEntity.getStatus() != 1 && !downloadEntity.getMd5().equalsIgnoreCase(gameInfo.getMd5code())) {

            // 更新Md5
            downloadEntity.setMd5(gameInfo.getMd5code());
            //重置下载状态，并删除文件并且更新数据库
            FileUtils.deleteFile(downloadEntity.getPath());
            DownloadCenter.with(this).update(downloadEntity);

        } else if (StringUtils.isEmpty(downloadEntity.getMd5())
                && StringUtils.isNotEmpty(gameInfo.getMd5code())) {
            downloadEntity.setMd5(gameInfo.getMd5code());
            if (StringUtils.isEmpty(downloadEntity.getPackageName())
                    && StringUtils.isNotEmpty(gameInfo.getPackageName())) {
                downloadEntity.setPackageName(gameInfo.getPackageName());
            }
            DownloadCenter.with(this)
                    .update(downloadEntity);
        } else if (downloadEntity.getStatus() == 2) {
            //检测是否已安装，更新下载状态
            if (StringUtils.isNotEmpty(downloadEntity.getPackageName())
                    && DownloadCenter.isInstalled(this, downloadEntity.getPackageName())) {
                downloadEntity.setStatus(3);
                DownloadCenter.getInstance()
                        .onPackageInstalled(downloadEntity.getPackageName());
            }
        }

        // 处理下载状态, 内部测试在线游戏和预约游戏
        if (downloadEntity.getStatus() != 3 && this.gameInfo.getTestGameData() != null) {
            if (this.gameInfo.getTestGameData().getDownTestStatus() == 0 || this.gameInfo.getTestGameData().getDownTestStatus() == 2) {
                downloadEntity.setStatus(101);
            }
        } else if (this.gameInfo.getOnlineData() != null) {
            if (this.gameInfo.getOnlineData().getUserOnlineStatus() == 1) {
                // 已预约
                downloadEntity.setStatus(10);
            } else {
                downloadEntity.setStatus(9);
            }
        } else if (!this.gameInfo.getGameStatus()) {
            downloadEntity.setStatus(16);
        } else {
            // 游戏已上架，若从在线转下载状态, 则从数据库清除记录
            if (downloadEntity.getStatus() == 10) {
                if (!isDownload) {
                    DownloadCenter.with(this)
                            .deleteByKey(downloadEntity.getKey());
                }
                downloadEntity.setStatus(0);
            }
        }

        // Copies for the lambda, which needs effectively final values; the UI thread then applies
        // the state.
        boolean finalIsDownload = isDownload;
        DownloadEntity finalDownloadEntity = downloadEntity;
        runOnUiThread(() -> applyDownloadState(gameInfo, finalDownloadEntity, finalIsDownload));
    }


    // ========== 启动跳转 ==========

    public static void jump(final Context context, int gameId) {
        jump(context, gameId, 0, null);
    }

    public static void jump(final Context context, int gameId, String tab) {
        jump(context, gameId, 0, tab);
    }

    /**
     * Without a network connection it only shows a toast and starts nothing. The tab extra is
     * written only when non-empty, so openTargetTab finds none otherwise.
     */
    public static void jump(final Context context, int gameId, int flag, String tab) {
        if (!LoginHelper.isNetworkConnected(context)) {
            ToastUtils.show(context, BTApp.getContext().getString(R.string.please_check_network_status));
            return;
        }

        Intent intent = new Intent(context, GameInfoActivity.class);

        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(FLAG, flag);
        if (StringUtils.isNotEmpty(tab)) {
            intent.putExtra(TAB, tab);
        }

        context.startActivity(intent);
    }

    /**
     * Carries only the id and the action's int value; flag and tab are left out, so they read as 0
     * and null.
     */
    public static void jump(Context context, int gameId, PushClickAction action) {
        if (!LoginHelper.isNetworkConnected(context)) {
            ToastUtils.show(context, BTApp.getContext().getString(R.string.please_check_network_status));
            return;
        }

        Intent intent = new Intent(context, GameInfoActivity.class);

        intent.putExtra(GAME_ID, gameId);
        intent.putExtra(PUSH_ACTION, action.getValue());

        context.startActivity(intent);
    }

    // ========== 字段访问器 ==========

    public static GameInfoResult getGameInfoOf(GameInfoActivity it) {
        return it.gameInfo;
    }

    public static int getGameIdOf(GameInfoActivity it) {
        return it.gameId;
    }

    public static boolean hasCommentTabOf(GameInfoActivity it) {
        return it.hasCommentTab;
    }

    public static GameInfoViewModel getViewModelOf(GameInfoActivity it) {
        return it.viewModel;
    }

    public static ActivityGameInfoBinding getBindingOf(GameInfoActivity it) {
        return it.binding;
    }

    public static GameInfoHeader getHeaderOf(GameInfoActivity it) {
        return it.header;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * The result arrives through onVipListLoaded, which passes the list to the header.
     */
    public void getTeamMessage(@NotNull String id) {
        viewModel.getGameTeamMessage(id);
    }

    // ========== Lifecycle ==========

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The floating ball is hidden in landscape and restored in portrait; nothing happens
        // before it exists.
        super.onConfigurationChanged(newConfig);
        if (floatBall == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            floatBall.hide();
        } else {
            floatBall.restore();
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments in the pager get the back press first, and the activity closes only if none of
        // them handles it.
        if (BackHandlerHelper.Companion.handleBackPress(binding.viewPager)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new Intent's extras are not read here, so the reload uses the id already held.
        super.onNewIntent(intent);
        viewModel.refreshGameDetail(gameId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Recorded first so ensureFragments later knows the fragment manager may hold restored
        // fragments.
        isRestored = savedInstanceState != null;
        ScreenUtils2.adaptScreen(this, getApplication());
        // The binding is set as content before super.onCreate, so any overridden hook that reads
        // binding, such as initViewProperty, finds it ready.
        ActivityGameInfoBinding b = ActivityGameInfoBinding.inflate(getLayoutInflater());
        binding = b;
        setContentView(b.getRoot());
        super.onCreate(savedInstanceState);

        b.getRoot().post(this::initObservers);

        observeEnterTeam();
        observeVipList();
        observePushAction();
        observeLogin();
    }

    @Override
    public boolean setStatusBarWhite() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes the floating ball and hides the task view so neither remains after the screen is
        // gone.
        if (floatBall != null) {
            floatBall.remove();
        }
        if (taskHelper != null) {
            taskHelper.hideView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the download center to refresh this game's record each time the screen returns, but
        // never for id 0.
        if (gameId != 0) {
            DownloadCenter.with(this)
                    .refreshGame(gameId);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retries load the same game id again.
        viewModel.refreshGameDetail(gameId);
    }

    @Override
    public void initViewProperty() {
        Intent intent = getIntent();
        // Missing extras default to 0, and a missing push action to UNKNOWN.
        gameId = intent.getIntExtra(GAME_ID, 0);
        subJump = intent.getIntExtra(SUB_JUMP, 0);
        flag = intent.getIntExtra(FLAG, 0);
        pushAction = PushClickAction.fromValue(intent.getIntExtra(PUSH_ACTION, PushClickAction.UNKNOWN.getValue()));

        if (gameId == 0) {
            showToast(getString(R.string.game_id_error));
            finish();
            return;
        }

        // Created before handleLaunchJump and before any detail arrives, so later binds always
        // have a header.
        header = new GameInfoHeader(this, binding);

        // gameInfo is still null here, so only case 15 acts now; case 16 takes effect in
        // handleLoadedJump once the detail is loaded.
        handleLaunchJump();

        ActivityGameInfoBinding vb = binding;

        // State 12 with plain download text is the placeholder until syncDownloadEntity applies
        // the real state; with no download URL it stays like this.
        vb.downloadButton.setCurrentText(getString(R.string.download));
        vb.downloadButton.setState(12);
        vb.downloadButton.setOnCustomStyle(new DownloadButtonStyleGameInfo(this));

        vb.writeCommentLayout.container.setOnClickListener(v -> onWriteCommentClick(v));
        vb.imLayout.container.setOnClickListener(v -> onImButtonClick(v));
        // 底部扩展按钮，默认隐藏
        vb.imBottomLayout.container.setOnClickListener(this::onBottomButtonClick);
    }

    /**
     * The button is pressed only if its state is 0 at this moment; the flag is cleared either way,
     * so a skipped download is not retried.
     */
    public final void triggerPendingDownload() {
        if (flag == AUTO_DOWNLOAD) {
            flag = 0;

            if (binding.downloadButton.getState() == 0) {
                binding.downloadButton.callOnClick();
            }
        }
    }

    // ========== 活动 ==========

    /**
     * 载入时跳转相关
     */
    public void handleLaunchJump() {
        // The open-server list needs only the id, so it can open before the detail loads.
        switch (subJump) {
            case 15:
                // 开服表
                OpenServerActivity.Companion.start(this, gameId);
                break;
            case 16:
                // 优惠券
                if (gameInfo != null) {
                    VoucherListActivity.jump(this, gameId, gameInfo.getGameName());
                }
                break;
        }
    }

    /**
     * 详情加载完成后的跳转
     */
    public void handleLoadedJump() {
        // 11 collapses the app bar; 12 opens welfare; 13 shows tab 1 and collapses the bar; 14
        // opens gifts; 16 opens vouchers. Tab 1 is the comment tab when it exists and VIP
        // otherwise.
        switch (subJump) {
            case 11:
                binding.appBarLayout.setExpanded(false);
                break;
            case 12:
                if (gameInfo != null) {
                    WelfareListActivity.jump(this, gameId, gameInfo.getGameName());
                }
                break;
            case 13:
                binding.viewPager.setCurrentItem(1);
                binding.appBarLayout.setExpanded(false);
                break;
            case 14:
                if (gameInfo != null) {
                    GiftListActivity.jump(this, gameId, gameInfo != null ? gameInfo.getGameName() : "");
                }
                break;
            case 16:
                // 优惠券
                if (gameInfo != null) {
                    VoucherListActivity.jump(this, gameId, gameInfo.getGameName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 限时优惠图片点击事件
     */
    public void onActivityImageClick(@NotNull GameInfoBannerBean bannerBean) {
        // 限时优惠图片点击事件
        if (gameInfo != null)
            GGSMD.detailspagePageviewBannereCount(gameInfo.getGameName(), gameId, bannerBean.getBannerLinkType() == 3, bannerBean.getBannerJumpurl());
        // Tracking needs the loaded name, but the jump runs regardless, using the banner's link
        // type and URL.
        JumpKit.jump(this, bannerBean.getBannerLinkType(), bannerBean.getBannerJumpurl(), 0);
    }

    // ========== 预约 ==========

    /**
     * 订阅游戏
     */
    public final void subscribeGame() {
        // The LiveData is one-shot: onSubscribeResult removes the observer once it fires. The
        // tracking line reads gameInfo, so a loaded detail is required.
        LiveData liveData = viewModel.loadOnlineGame(gameId);
        liveData.observe(this, (Observer<BaseDataModel>) baseDataModel -> onSubscribeResult(liveData, baseDataModel));
        GGSMD.subscribeCount(gameId, gameInfo.getGameName());
    }

    /**
     * Tracks with the rebate count and opens the welfare list only once the detail has loaded.
     */
    public void onRebateClick() {
        // 返利入口点击
        GameInfoResult result = gameInfo;
        if (result != null) {
            Tracker.INSTANCE.detailsPageRebateButtonClickCount(gameId, gameInfo.getGameName(), gameInfo.getRebateCount());
            WelfareListActivity.jump(this, gameId, gameInfo.getGameName());
        }
    }

    /**
     * Same pattern as the rebate entry, with the coupon count and the voucher list.
     */
    public void onCouponClick() {
        if (gameInfo != null) {
            Tracker.INSTANCE.detailsPageVoucherButtonClickCount(gameId, gameInfo.getGameName(), gameInfo.getCouponCount());
            VoucherListActivity.jump(this, gameId, gameInfo.getGameName());
        }
    }

    /**
     * Tracking needs the loaded detail, but the gift list opens anyway, with an empty name when
     * nothing is loaded.
     */
    public void onGiftClick() {
        // 礼包入口点击
        if (gameInfo != null)
            Tracker.INSTANCE.detailsPageGiftButtonClickCount(gameId, gameInfo.getGameName(), gameInfo.getGiftCount());

        GiftListActivity.jump(this, gameId, gameInfo != null ? gameInfo.getGameName() : "");
    }

    /**
     * The given string is appended to a fixed web path and opened in the web screen.
     */
    public void onTransferClick(@NotNull String url) {
        // 游戏转游入口点击
        if (gameInfo != null) {
            GGSMD.detailspagePageviewGiftpageCount(gameInfo.getGameName(), gameId);
        }
        WebActivity.jump(this, "https://share.portal.example/transfer/game/detail/" + url);
    }

    /**
     * Opens the download manager screen whether or not the detail has loaded.
     */
    public void onDownloadClick() {
        if (gameInfo != null) {
            Tracker.INSTANCE.detailsPageDownloadListButtonClickCount(gameId, gameInfo.getGameName());
        }
        DownloadActivity.jump(this);
    }

    /**
     * 收到下载页通知后刷新排队中的下载状态
     *
     * @param event 事件通知
     */
    @Subscriber(tag = "to_download_activity", mode = ThreadMode.ASYNC)
    public void postDownloadRecord(String event) {
        // The record lookup runs on a new thread, and refreshWaitingDownload posts any change back
        // to the UI thread.
        new Thread(this::refreshWaitingDownload).start();
    }

    @Subscriber(tag = "to_game_comment", mode = ThreadMode.MAIN)
    public void toGameComment(String event) {
        // Index 1 is the comment tab only when hasCommentTab is true; otherwise this shows the VIP
        // tab.
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * 刷新排队中的下载状态
     */
    private void refreshWaitingDownload() {
        DownloadEntity entity = DownloadCenter.with(this)
                .findByGameId(gameId);

        // Only statuses 13 and 6 get the waiting text; a missing record or any other status leaves
        // the button alone.
        if (entity != null && (entity.getStatus() == 13 || entity.getStatus() == 6)) {
            runOnUiThread(() -> {
                showWaitingState(entity);
            });
        }
    }

    /**
     * Tracks the tap, then needs a loaded detail and a passing login check; canComment comes from
     * the last bindGameInfo, so a refused user sees the not-allowed toast.
     */
    private void onWriteCommentClick(View view) {
        if (gameInfo != null) {
            Tracker.INSTANCE.detailsPageWriteCommentButtonClickCount(gameId, gameInfo.getGameName());
        }
        if (gameInfo != null && LoginHelper.checkLogin(this)) {
            //判断评论状态
            if (canComment) {
                if (gameInfo != null) {
                    GGSMD.detailsPageWriteCommentPageViewCount(gameId + "", gameInfo.getGameName());
                }
                if (gameInfo != null) {
                    String title = getString(R.string.comment_title, gameInfo.getGameName());
                    GameCommentActivity.Companion.start(this, title, gameId, gameInfo.getGameName(), -1);
                }
            } else {
                showToast(getString(R.string.not_allow_comment));
            }
        }
    }

    /**
     * Handler for the small IM button shown next to a full-width download button.
     */
    private void onImButtonClick(View v) {
        GGSMD.detailspageimbottominterButtonClick(gameId, gameInfo.getGameName());
        enterTeam();
    }

    public void onOpenServerClick() {
        if (gameInfo != null) {
            // 进入开服页面
            GGSMD.detailsPageOpenServerButtonClickCount(gameId, gameInfo.getGameName());
        }
        OpenServerActivity.Companion.start(this, gameId);
    }

    /**
     * Books an internal test. On success it shows the dialog with the test's first time and
     * switches the header's order button; this reads the test data, so it needs a loaded detail
     * that has test data.
     */
    public void onOrderGameClick() {
        if (!LoginHelper.checkLogin(this)) {
            return;
        }

        GGSMD.detailspagehoufayuyueButtonClick(gameId, gameInfo.getGameName());
        showLoadingDialog();
        LiveData liveData = viewModel.loadInternalTestOnlineGame(gameId);
        liveData.observe(this, new Observer<BaseDataModel<Object>>() {
            @Override
            public void onChanged(BaseDataModel<Object> baseDataModel) {
                liveData.removeObserver(this);
                hideLoadingDialog();
                if (baseDataModel.isFail()) {
                    showToast(baseDataModel.getMessage());
                    return;
                }
                new SubscribeSuccessDialog(GameInfoActivity.this, getGameIdOf(GameInfoActivity.this), getGameInfoOf(GameInfoActivity.this), getGameInfoOf(GameInfoActivity.this).getTestGameData().getFirstTime(), true).show();
                getHeaderOf(GameInfoActivity.this).updateOrderButton(true);
            }
        });

    }

    /**
     * Tracks the header's team entry and then joins the team through enterTeam.
     */
    public void onTeamClick() {
        GGSMD.detailspageiminterButtonClick(gameId, gameInfo.getGameName());
        enterTeam();
    }

    /**
     * 绑定游戏详情数据
     */
    public final void bindGameInfo(GameInfoResult result) {
        hasGameTask = gameInfo.getGameTaskStatus();
        hasCommentTab = ListUtils.isNotEmpty(gameInfo.getCommentTypeList());
        if (!infoLoaded) {
            infoLoaded = true;
            setupViewPager();
            StringBuilder builder = new StringBuilder();
            if (ListUtils.isNotEmpty(gameInfo.getTagList())) {
                int size = gameInfo.getTagList().size();
                for (int index = 0; index < size; index++) {
                    builder.append((String) gameInfo.getTagList().get(index));
                    if (index < size - 1) {
                        builder.append(",");
                    }
                }
            }
            GGSMD.gamInfoMD(gameId, gameInfo.getGameName(), builder.toString());
            openTargetTab();
        }
        binding.setGameInfo(gameInfo);
        vipFragment.showVipList(result.getVipList());
        infoFragment.onGameInfoLoaded(result);
        GameCommentFragment comment = commentFragment;
        if (comment != null) {
            comment.updateGameInfo(result);
        }
        // The download state is resynced on every load, since booking or listing status may have
        // changed.
        startDownloadSync(result);
        // subJump is cleared after use, so the loaded jump runs only once.
        handleLoadedJump();
        subJump = 0;
        showRedPacketFloat();
        canComment = gameInfo.canComment();
        // The write-comment bar follows the comment tab, and the small IM button follows IM
        // support; the wide bottom IM button starts hidden until updateDownloadButtonLayout shows
        // it.
        binding.writeCommentLayout.container.setVisibility(hasCommentTab ? View.VISIBLE : View.GONE);
        binding.imLayout.container.setVisibility(!result.isIMEnable() ? View.GONE : View.VISIBLE);
        binding.imBottomLayout.container.setVisibility(View.GONE);
    }

    /**
     * 调整底部下载按钮布局
     */
    public final void updateDownloadButtonLayout(boolean isIMEnable, int status) {
        ActivityGameInfoBinding vb = binding;
        LinearLayout.LayoutParams dLp = (LinearLayout.LayoutParams) vb.downloadButton.getLayoutParams();
        if (!isIMEnable || status != 3) {
            dLp.width = 0;
            dLp.weight = 1;
            vb.downloadButton.setLayoutParams(dLp);
            vb.imBottomLayout.container.setVisibility(View.GONE);
            vb.imLayout.container.setVisibility(isIMEnable ? View.VISIBLE : View.GONE);
        } else {
            dLp.width = ScreenUtils.dp2px(88, this);
            dLp.weight = 0;
            vb.downloadButton.setLayoutParams(dLp);
            vb.imBottomLayout.container.setVisibility(View.VISIBLE);
            vb.imLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only for status 1, only while the preference flag is still true, only for IM games,
     * and only when the user data has no accid. The flag is cleared before showing, so the guide
     * appears at most once; the window gets a five-second countdown from the view model.
     */
    public final void showImGuide(GameInfoResult gameInfo, int status) {
        if (status != 1) return;
        boolean showGuide = SpUtils.getBoolean(BTApp.getContext(), "game_detail_im_guide", true);
        UserData userData = UserManager.Companion.getInstance().getUserData();
        boolean accidIsEmpty = userData == null || TextUtils.isEmpty(userData.getAccid());

        if (!gameInfo.isIMEnable() || !showGuide || !accidIsEmpty) return;
        GGSMD.detailspageimwindowviewsShow(gameId, this.gameInfo.getGameName());
        SpUtils.putBoolean(BTApp.getContext(), "game_detail_im_guide", false);
        LiveData<Long> countdown = viewModel.startCountdown(5);
        ImGuideWindow imWindow = new ImGuideWindow(gameId, this.gameInfo.getGameName());
        imWindow.show(this, countdown, binding.imLayout.container);
    }

    /**
     * Runs the text update 100 ms later, so it comes after the button has applied its own state
     * change.
     */
    public void scheduleDownloadRefresh() {
        // 延迟刷新下载按钮文字
        TaskUtils.INSTANCE.postDelayed(this::updateDownloadButtonText, 100L);
    }

    /**
     * 启动下载录入
     */
    public final void startDownloadSync(GameInfoResult gameInfo) {
        if (gameInfo != null && !StringUtils.isEmpty(this.gameInfo.getDownloadUrl())) {
            new Thread(() -> syncDownloadEntity(gameInfo)).start();
        }
    }

    /**
     * 显示红包悬浮球
     */
    public final void showRedPacketFloat() {
        // 是否有红包，若有且未关闭则显示浮窗，否则不作处理
        if (gameInfo != null && (redPacketBean != null || hasGameTask) && floatBall == null && !isFinishing()) {
            floatBall = new FloatingView();

            FloatContainerBinding b = FloatContainerBinding.inflate(getLayoutInflater());
            if (hasGameTask) {
                b.ivFloat.setImageResource(R.drawable.ic_game_red_packet);
            } else {
                Glide.with(b.getRoot()).load(redPacketBean.getFloatBallIcon()).into(b.ivFloat);
            }
            floatBall.show(b.getRoot(), this);
            floatBall.setDismissCallback(new GameInfoReloadAction(this));

            if (hasGameTask && SpUtils.getBoolean(this, "game_task_status", true)) {
                b.getRoot().post(this::startTaskHelper);
                SpUtils.putBoolean(this, "game_task_status", false);
            }
        }
    }

    /**
     * With a game task it opens the task web page. Otherwise it removes the ball, opens the main
     * screen and, 20 ms later, posts the event that switches home to the welfare tab. floatBall
     * stays non-null after removal, so showRedPacketFloat does not rebuild it.
     */
    private Unit onRedPacketFloatClick() {
        if (hasGameTask) {
            WebActivity.jump(this, "https://share.portal.example/game/task?gameId=" + gameId);
        } else {
            // 关闭浮窗
            floatBall.remove();

            MainActivity.jump(this);
            // 延迟通知主页切换到福利中心
            TaskUtils.INSTANCE.postDelayed(() -> EventBus.getDefault().post("", "home_welfare"), 20L);
            GGSMD.clickRedPacketFloatTrack(2);
        }

        return null;
    }

    /**
     * Unit-returning wrappers so Kotlin-style callbacks can end loading or handle a ball tap.
     */
    public Unit handleHeaderBound() {
        finishLoading();
        return null;
    }

    public Unit handleFloatBallClick() {
        onRedPacketFloatClick();
        return null;
    }

    /**
     * Creates a fresh helper each time, which onDestroy hides if present.
     */
    private void startTaskHelper() {
        taskHelper = new GameTaskHelper();
        taskHelper.show(this);
    }

    /**
     * Tab order is detail (0), then evaluation when present, then VIP, then account trade. So the
     * VIP badge goes on tab 1 without a comment tab and on tab 2 with one. The comment badge is
     * always tab 1.
     */
    private void updateTabBadges() {
        // 避免数据还没加载ui就销毁了，导致崩溃
        if (isFinishing()) return;

        // Worked indexes: with a comment tab, VIP gets 2 and account trade gets 3; without one,
        // VIP gets 1 and account trade gets 2. Each badge appears only when its count is above
        // zero or its list is not empty.
        int tabIndex = 1;
        if (hasCommentTab) {
            tabIndex++;
        }

        // 设置VIP
        int VIP_TAB_BADGE = tabIndex++;
        if (ListUtils.isNotEmpty(gameInfo.getVipList()))
            getTabBadge(VIP_TAB_BADGE).setText(String.valueOf(gameInfo.getVipList().size()));

        // 设置评论数量
        int COMMENT_TAB_BADGE = 1;
        if (hasCommentTab && gameInfo.getCommentNum() > 0)
            getTabBadge(COMMENT_TAB_BADGE).setText(String.valueOf(gameInfo.getCommentNum()));

        int ACCOUNT_SALE_TAB_BADGE = tabIndex++;
        if (gameInfo.getAccountSaleNum() > 0)
            getTabBadge(ACCOUNT_SALE_TAB_BADGE).setText(String.valueOf(gameInfo.getAccountSaleNum()));
    }

    /**
     * The first tab title depends on the order status, and the comment tab is added only when both
     * the flag and the fragment exist. An offscreen limit of 3 keeps all of up to four pages
     * alive. onPageSelected tracks a VIP visit at index 2 with a comment tab and at index 1
     * without.
     */
    public final void setupViewPager() {
        // 界面构建
        tabFragments = new LinkedHashMap<>();

        ensureFragments();

        if (gameInfo.isOrderStatus()) {
            tabFragments.put(getString(R.string.testing_explain), infoFragment);
        } else {
            tabFragments.put(getString(R.string.detail), infoFragment);
        }
        if (hasCommentTab && commentFragment != null) {
            tabFragments.put(getString(R.string.evaluation), commentFragment);
        }
        tabFragments.put(getString(R.string.vip_price), vipFragment);
        tabFragments.put(getString(R.string.account_transaction), transactionFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
        binding.viewPager.setAdapter(adapter);
        // 控制预加载和显示
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 不需要
            }

            @Override
            public void onPageSelected(int position) {
                if (position == (hasCommentTabOf(GameInfoActivity.this) ? 2 : 1) && getGameInfoOf(GameInfoActivity.this) != null)
                    GGSMD.detailsPageVipPriceButtonClickCount(getGameIdOf(GameInfoActivity.this), getGameInfoOf(GameInfoActivity.this).getGameName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 不需要
            }
        });
        // 绑定TabLayout到ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.updateTabTextStyle(tab, true);

                if (getGameInfoOf(GameInfoActivity.this) == null) {
                    return;
                }

                // 埋点
                int position = tab.getPosition() + 1;

                // 有评论tab时，交换第2、3项的埋点序号
                if (hasCommentTabOf(GameInfoActivity.this)) {
                    if (position == 2) {
                        position++;
                    } else if (position == 3) {
                        position--;
                    }
                }
                Tracker.INSTANCE.detailsPageTabButtonClickCount(getGameIdOf(GameInfoActivity.this), getGameInfoOf(GameInfoActivity.this).getGameName(), position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.updateTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始化tab样式
        TabLayout.updateTabTextStyle(binding.tabLayout.getTabAt(0), true);

        // Posted so the tab views exist before their padding is changed.
        binding.tabLayout.post(this::initTabPadding);
    }

    private void initTabPadding() {
        // Sets 12 px side padding on each tab's text and then queues badge creation behind it, so
        // badge positions read the padded text.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.textView.setPadding(12, 0, 12, 0);
            }
        }
        binding.tabLayout.postInvalidate();
        postTabBadges();
    }

    /**
     * "comment" moves to index 1 and "vip" to one past the comment tab, e.g. index 2 with comments
     * and 1 without. Each move happens only if the pager already has more child views than the
     * target index; any other tab name is ignored.
     */
    public final void openTargetTab() {
        Intent intent = getIntent();
        String tab = intent.getStringExtra(TAB);
        if (StringUtils.isEmpty(tab)) {
            return;
        }

        int index = 0;
        if (hasCommentTab && commentFragment != null) {
            index++;
        }
        switch (tab) {
            case "comment":
                if (hasCommentTab && commentFragment != null && binding.viewPager.getChildCount() > 1) {
                    binding.viewPager.setCurrentItem(1);

                }
                break;
            case "vip":
                int position = index + 1;
                if (binding.viewPager.getChildCount() > position) {
                    binding.viewPager.setCurrentItem(position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each fragment is created only when its field is null, and the comment fragment only when a
     * comment tab is wanted.
     */
    public final void ensureFragments() {
        if (isRestored) {
            removeFragments();
        }
        if (infoFragment == null) {
            infoFragment = GameInfoFragment.newInstance(gameId);
        }
        if (vipFragment == null) {
            vipFragment = NewVipFragment.newInstance();
        }
        if (commentFragment == null && hasCommentTab) {
            commentFragment = GameCommentFragment.newInstance(gameId);
        }
        if (transactionFragment == null) {
            transactionFragment = GameTransactionFragment.Companion.newInstance(gameId);
        }
    }

    /**
     * Each matching restored fragment is removed in its own transaction that tolerates saved
     * state; running pending transactions afterwards clears them at once, before the new adapter
     * adds its own.
     */
    public final void removeFragments() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        boolean isTransactionExecuted = false;
        for (Fragment f : fragments) {
            if (f instanceof GameInfoFragment) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss();
                isTransactionExecuted = true;
            }

            if (f instanceof NewVipFragment) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss();
                isTransactionExecuted = true;
            }

            if (f instanceof GameCommentFragment || f instanceof GameTransactionFragment) {
                manager.beginTransaction().remove(f).commitAllowingStateLoss();
                isTransactionExecuted = true;
            }
        }

        if (isTransactionExecuted) {
            manager.executePendingTransactions();
        }
    }

    /**
     * Queued on the tab layout so badges are built after pending layout work.
     */
    public final void postTabBadges() {
        binding.tabLayout.post(GameInfoActivity.this::updateTabBadges);
    }

    /**
     * 初始化tab右上角标签
     */
    public final TextView getTabBadge(int index) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab == null) return null;

        TextView tv = tab.view.textView;

        if (tv == null) {
            return null;
        }

        int[] location = new int[2];
        tv.getLocationOnScreen(location);

        TextView badge = new TextView(this);
        badge.setTextSize(9.33f);
        badge.setTextColor(Color.parseColor("#CACACC"));
        badge.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (index == 1) {
            layoutParams.setMargins(location[0] + tv.getWidth(), 0, 0, 0);
        } else {
            layoutParams.setMargins(location[0] + tv.getWidth() + ScreenUtils.dp2px(2, this), 0, 0, 0);
        }

        binding.tabBadgeLayout.addView(badge, layoutParams);
        return badge;
    }

    /**
     * Observed with this activity as owner, so updates stop when it is destroyed.
     */
    public final void observeResumeStatus() {
        BTApp.getInstances()
                .getResumeStatus()
                .observe(this, this::updateResumeStatus);
    }

    public final void observeGameInfo() {
        viewModel.getGameInfoLiveData()
                .observe(this, this::onGameInfoLoaded);
    }

    public final void observeEnterTeam() {
        viewModel.getEnterTeamLiveData()
                .observe(this, this::onEnterTeamResult);
    }

    public final void observeVipList() {
        viewModel.getGameTeamMessageLiveData()
                .observe(this, this::onVipListLoaded);
    }

    public final void observePushAction() {
        pushLiveData.observe(this, this::onPushActionChanged);
    }

    /**
     * Every login-status value, true or false, posts the comment update event with the game id and
     * reloads the detail.
     */
    public final void observeLogin() {
        AccountRepository.getLoginStatus()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // 记录登录成功
                        LogUtils.debug("loginSuccess", "loginSuccess ");

                        if (getViewModelOf(GameInfoActivity.this) != null && getBindingOf(GameInfoActivity.this) != null) {
                            EventBus.getDefault().post(getGameIdOf(GameInfoActivity.this), "update_game_comment");
                        }

                        if (getViewModelOf(GameInfoActivity.this) != null) {
                            getViewModelOf(GameInfoActivity.this).refreshGameDetail(getGameIdOf(GameInfoActivity.this));
                        }
                    }
                });
    }

    public final void observeRedPacket() {
        RedPacketManager.getInstance()
                .getRedPacketPopup()
                .observe(this, this::onRedPacketChanged);
    }

    /**
     * The VIP action finds the VIP page by its position among tabFragments' values; any other
     * action goes to the header. The action is reset to UNKNOWN afterwards, so it runs once.
     */
    public final void applyPushAction() {
        if (pushAction == PushClickAction.GAME_DETAIL_TAB_VIP) {
            // 处理vip价
            if (tabFragments.size() > 0) {
                binding.viewPager.setCurrentItem(new ArrayList<>(tabFragments.values()).indexOf(vipFragment));
            }
        } else {
            header.performPushClick(pushAction);
        }
        pushAction = PushClickAction.UNKNOWN;
    }

    /**
     * 进入游戏群聊（需登录），结果由onEnterTeamResult处理
     */
    public final void enterTeam() {
        // Does nothing without a loaded detail, at least one team id and a passing login check; it
        // joins the first team id, and onEnterTeamResult hides the loading dialog shown here.
        if (gameInfo == null || ListUtils.isEmpty(gameInfo.getTids()) || !LoginHelper.checkLogin(this)) {
            return;
        }
        showLoadingDialog();
        viewModel.enterTeam(gameId, gameInfo.getTids().get(0).getTid());
    }

    public final void noOp() {

    }

}
