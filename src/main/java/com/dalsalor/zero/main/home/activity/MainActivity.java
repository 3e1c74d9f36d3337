/*
 * Main screen with four bottom tabs, shown as cached fragments in one container. Every tab request
 * goes through selectNavigation: tab clicks, event-bus tags and startup. selectNavigation posts to
 * a LiveData whose observer calls updateNavigation, so the switch always runs later on the main
 * thread. The ZERO_AREA tab opens a web page in another activity instead of a fragment. Startup
 * also checks for updates, requests popups, refreshes the user and handles deep links. A network
 * listener starts or stops downloads, and onDestroy removes the fragments and clears the shared
 * cache.
 */
package com.dalsalor.zero.main.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.chat.helper.ChatHelper;
import app.databinding.MainActivityBinding;
import app.download.manager.AppDownloadManager;
import app.download.manager.DownloadCenter;
import app.client.core.main.home.activity.HomeClickAction;
import app.client.core.main.home.activity.ZeroAreaClickAction;
import app.client.core.main.home.activity.MyClickAction;
import app.client.core.main.home.activity.CategoryClickAction;
import app.home.player.FragmentCache;
import app.home.viewmodel.EventReportViewModel;
import app.home.viewmodel.PopupViewModel;
import app.home.viewmodel.VersionCheckViewModel;
import app.im.util.ViewExtKt;
import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.JumpKit;
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager;
import com.dalsalor.common.utils.NetworkListener.NetWorkState;
import com.dalsalor.common.utils.tracker.Tracker;
import com.dalsalor.common.utils.tracker.poster.TrackManager;
import com.dalsalor.skin.SkinManager;
import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.base.BTBaseFragment;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.bean.download.DownloadBean;
import com.dalsalor.zero.bean.main.CheckVerData;
import com.dalsalor.zero.bean.main.ReportEvent;
import com.dalsalor.zero.dialog.HomePopupDialog;
import com.dalsalor.zero.dialog.NewbieWelfarePopupDialog;
import com.dalsalor.zero.dialog.UpdateDialog;
import com.dalsalor.zero.main.download.DownloadManager;
import com.dalsalor.zero.main.game.activity.GameInfoActivity;
import com.dalsalor.zero.main.home.fragment.ClassFragment;
import com.dalsalor.zero.main.home.viewmodel.MainViewModel;
import com.dalsalor.zero.main.im.helper.IMManager;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.manager.DemandManager;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.NotificationUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Tab indices, used both as FragmentCache positions and as the literals 0 to 3 compared in
     * navCheck.
     */
    public static final int HOME = 0;
    public static final int CATEGORY = 1;
    public static final int ZERO_AREA = 2;
    public static final int MY = 3;

    private EventReportViewModel mUploadViewModel;
    private PopupViewModel mPopViewModel;

    private HomePopupDialog homePopupDialog;

    private MainViewModel mainViewModel;

    /**
     * Index of the fragment tab now shown. It starts at -1, so the first request always differs
     * and is applied. ZERO_AREA is never stored here.
     */
    private int tagPosition = -1;

    private MainActivityBinding mBinding;

    private FragmentManager mFragmentManager;

    private android.os.Handler handler = null;

    private int delayTime = 3 * 1000;

    private boolean isPlay = false;

    private AppDownloadManager manager;
    private DownloadCenter downloadCenter;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * postValue hands the value to the main thread. If several posts happen before it is
     * delivered, only the last one reaches updateNavigation.
     */
    private final MutableLiveData<Integer> navigationLiveData = new MutableLiveData<>();

    private UpdateDialog updateDialog;
    private FragmentCache mFragmentFactory = FragmentCache.getInstance();
    /**
     * Fragments added to the container so far, each only once. updateFragment shows one of them
     * and hides the rest.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * True when the current intent was handled as a deep link. It decides what the back key does.
     */
    private boolean isDeepLinkJump = false;

    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void jump(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, MainActivity.class);
        // A null uri gives the same plain launch as the one-argument jump.
        if (uri != null) {
            intent.setData(uri);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mBinding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The layout is set before the base onCreate runs, and the saved state is not handed on to
        // it.
        super.onCreate(null);
        NotificationUtils.INSTANCE.checkNotificationEnabled(this);

        checkVersionUpdate();
        CrashReport.putUserData(this, Constant.GUEST_ID, LoginHelper.getGuestId());

        // The observer is bound to this activity's lifecycle, so LiveData delivers tab changes
        // only while the activity is started or resumed.
        navigationLiveData.observe(this, pos ->  updateNavigation(pos));
    }

    @Override
    public void initViewProperty() {
        // The handler only holds a weak reference to the activity and handles no messages.
        handler = new MainHandler(this);
        manager = AppDownloadManager.getInstance(this);

        initDownloadCenter();
        initNavigationListener();

        // 首页展示
        selectNavigation(0);
    }

    /**
     * ViewModelProvider(this) returns the same instances for the life of this activity. The null
     * check means the home popup dialog is created only once.
     */
    private void initViewModels() {
        mUploadViewModel = new ViewModelProvider(this).get(EventReportViewModel.class);
        mPopViewModel = new ViewModelProvider(this).get(PopupViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        mPopViewModel.appPopupData.observe(MainActivity.this, listModel -> {
            if (homePopupDialog == null) {
                homePopupDialog = HomePopupDialog.Companion.show(this, listModel.getData());
            }
        });
        // The home popup V3 result (requested by jumpDetail) shows the newbie welfare popup.
        mPopViewModel.popV3Data.observe(MainActivity.this, model -> {
            if (model.getData() != null) {
                NewbieWelfarePopupDialog.Companion.show(this, model.getData());
            }
        });
    }

    @Override
    public void initData() {
        // Must run first, because jumpDetail and the delayed popup request both use mPopViewModel.
        initViewModels();

        LoginHelper.hasBackupFile();
        checkUserStatusAndUpdateUser();


        DemandManager.Companion.getInstance().fetchIfNeeded();

        // 请求弹窗
        TaskUtils.INSTANCE.postDelayed2(() -> mPopViewModel.requestBuffPopup(MainActivity.this), 100L);

        jumpDetail();
        // Result decides the back-key behaviour in onKeyDown. onNewIntent replaces it.
        this.isDeepLinkJump = JumpKit.deepLinkJump(this, getIntent());

        observeGroupChatRedPoint();
    }

    /**
     * 初始化DownloadCenter
     */
    private void initDownloadCenter() {
        downloadCenter = DownloadCenter.getInstance(this);
        manager.setListener(downloadCenter);
    }

    /**
     * Shows the red dot whenever the recent contacts hold at least one unread message, and hides
     * it at zero.
     */
    private void observeGroupChatRedPoint() {
        IMManager.Companion.getInstance().getRecentContactsLiveData().observe(this, list -> {
            int unread = ChatHelper.INSTANCE.countUnread(list);
            mBinding.groupChatRedPoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        });
    }

    private void checkUserStatusAndUpdateUser() {
        if (LoginHelper.isLoggedIn()) {
            UserManager.Companion.getInstance().fetchUserInfo();
        }
    }

    /**
     * 检查更新
     */
    private void checkVersionUpdate() {
        reportUpdateBuriedPoint();
        VersionCheckViewModel checkVersionViewModel = new ViewModelProvider(this).get(VersionCheckViewModel.class);
        checkVersionViewModel.checkVersion(this);
        checkVersionViewModel.getData().observe(this, listModel -> {
            // Observers are removed on the first result, so one check produces at most one dialog.
            checkVersionViewModel.getData().removeObservers(this);
            if (listModel.getData() == null) {
                return;
            }

            final CheckVerData data = listModel.getData();

            // A forced update always shows. An optional one is skipped if the same
            // versionCode_versionName was recorded within 86400000 ms (24 hours). For example,
            // stored "12_1.2.0" three hours ago gives 10,800,000 < 86,400,000, so the dialog is
            // skipped. This method only reads these two stored values.
            if (!data.isForce()) {
                long lastTime = SpUtils.getLong2(this, "updatetime", 0L);
                final String lastVersionName = SpUtils.getString2(this, "last_update_version", "");
                long current = System.currentTimeMillis();
                long space = current - lastTime;
                // 一天内不显示
                if (TextUtils.equals(lastVersionName, data.getVersionCode() + "_" + data.getVersionName()) && space < 86400000) {
                    return;
                }
            }

            // Keeps a single dialog even if the observer fires again.
            if (updateDialog == null) {
                updateDialog = UpdateDialog.showUpdate(this, listModel.getData());
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home")
    private void onHome(String from) {
        selectNavigation(HOME);
    }

    /**
     * The welfare centre that the red-packet ball, the web bridge and the gift dialogs go to is
     * the third tab, which opens its web page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "home_welfare")
    private void onHomeWelfare(String from) {
        selectNavigation(ZERO_AREA);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class")
    public void jumpClassSubPage(int typeID) {
        // The tab switch is only posted, so selectType runs on the cached fragment before the
        // category tab is actually shown.
        selectNavigation(CATEGORY);
        ClassFragment classFragment = (ClassFragment)mFragmentFactory.getFragment(CATEGORY);
        classFragment.selectType(typeID);
    }

    /**
     * Opens the game named in the channel JSON once, or requests the home popup instead. If the
     * stored flag is already set, or gameId is 0 or missing (optInt gives 0), the popup is
     * requested after 100 ms. A gameId with a jumpType other than 1 does nothing and leaves the
     * flag unset. For example, gameId 57 with jumpType 1 sets the flag and opens GameInfoActivity
     * with no popup. A null JSON does nothing.
     */
    public void jumpDetail() {
        final boolean alreadyJumped = SpUtils.getBoolean3(this, Constant.JUMP_TOUFANG_GAME);
        if (alreadyJumped) {
            TaskUtils.INSTANCE.postDelayed2(() -> mPopViewModel.requestPopup(this, "home"), 100L);
            return;
        }

        JSONObject jsonObject = LoginHelper.parseChannelJson();
        if (jsonObject != null) {
            int gameId = jsonObject.optInt("gameId");
            int jumpType = jsonObject.optInt("jumpType");
            if(gameId == 0){
                //如果游戏id=0 请求弹窗
                TaskUtils.INSTANCE.postDelayed2(() -> mPopViewModel.requestPopup(this, "home"), 100L);
                return;
            }
            if(jumpType!=1){
                //如果跳转类型不是1就不跳
                return;
            }
            SpUtils.putBoolean(this, Constant.JUMP_TOUFANG_GAME,true);
            GameInfoActivity.jump(this, gameId);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "home_to_new_class_to_tag")
    public void jumpClassTagPage(int tagId) {
        // The tag is set on the cached fragment before the tab switch is posted.
        ClassFragment classFragment = (ClassFragment) mFragmentFactory.getFragment(CATEGORY);
        classFragment.selectTag(tagId);
        selectNavigation(CATEGORY);
    }

    private void updateNavigation(int position) {
        // Checked before the same-tab test, so each request opens the web page again and leaves
        // tagPosition and the shown fragment unchanged.
        if (position == ZERO_AREA) {
            goZeroArea();
            return;
        }

        if (position == tagPosition) {
            return;
        }

        tagPosition = position;
        updateFragment(tagPosition);
        // Every tab except HOME gets a dark status bar.
        StatusBarUtils.setDarkMode(this, tagPosition != HOME);

        updateGGSMD(tagPosition);

        navCheck(tagPosition);
        // The My tab refreshes user info every time it is selected, and again on each onResume
        // while it is shown.
        if (tagPosition == MY) {
            UserManager.Companion.getInstance().fetchUserInfo();
        }
    }

    private void updateFragment(int position) {
        // Makes sure the target fragment is added and tracked before the show/hide pass below.
        correctFragment(position);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        BTBaseFragment fragment = mFragmentFactory.getFragment(position);
        for (Fragment fg : fragments) {
            if (fragment == fg) {
                transaction.show(fg);
            } else {
                transaction.hide(fg);
            }
        }
        // Allows the commit even after the activity state has been saved, at the cost of losing
        // this change if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void correctFragment(int defFragmentPosition) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        // Flushes earlier commits so that isAdded below reflects them and the same fragment is not
        // added twice.
        mFragmentManager.executePendingTransactions();
        // Guards against calls after onDestroy has set the cache to null.
        if (mFragmentFactory == null) {
            return;
        }
        Fragment defFragment = mFragmentFactory.getFragment(defFragmentPosition);
        if (!defFragment.isAdded()) {
            // Removes and then re-adds the fragment into the fl_fragment container, but only when
            // it is not already added.
            mFragmentManager.beginTransaction().remove(defFragment).add(com.dalsalor.huli.R.id.fl_fragment, defFragment).commitAllowingStateLoss();
        }
        if (!fragments.contains(defFragment)) {// 集合不包含才添加，防止重复调用
            fragments.add(defFragment);
        }
    }

    private void updateGGSMD(int tagPosition) {
        switch (tagPosition) {
            case HOME:
                Tracker.INSTANCE.homePageViewCount();
                break;
            case CATEGORY:
                GGSMD.homeClassifyButtonClickCount();
                break;
            case ZERO_AREA:
                GGSMD.homeIncomeCenterButtonClickCount();
                break;
            case MY:
                Tracker.INSTANCE.personalPageviewCount();
                break;
            default:
                break;
        }
    }

    /**
     * Removes each tracked fragment in its own transaction, then runs them at once so the removals
     * finish before the activity is torn down.
     */
    private void releaseFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fg = iterator.next();
            manager.beginTransaction().remove(fg).commitAllowingStateLoss();
        }
        manager.executePendingTransactions();
    }

    @Override
    public void onDestroy() {
        // Fragments are removed before the base onDestroy. The cache is cleared afterwards, and
        // since it comes from getInstance, that clear empties it for any other user too.
        releaseFragment();
        super.onDestroy();
        mFragmentFactory.clear();
        mFragmentFactory = null;

        if (homePopupDialog != null) {
            homePopupDialog.dismiss();
            homePopupDialog = null;
        }

        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        TrackManager.getInstance().release();
        SkinManager.getInstance().clearViewCaches();

        // 网络变化注册解绑
        NetWorkMonitorManager.getInstance().unregister(this);
    }

    @Override
    public boolean setStatusBarWhite() {
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "reportevent")
    private void report1(ReportEvent event) {
        if (event != null) {
            mUploadViewModel.reportEvent(
                            event.getEventId(),
                            event.getHappenPage(),
                            event.getPageId(),
                            event.getHappenTime(),
                            event.getContinuedTimes()
                    );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity for network callbacks; onDestroy unregisters it.
        NetWorkMonitorManager.getInstance().register(this);

    }

    // 网络监听重写回调方法
    public void onNetWorkStateChange(NetWorkState netState) {
        LogUtils.log(TAG, "nnnnnnn---" + netState.name());
        // WIFI and GPRS mark the app connected and resume all downloads. NONE marks it
        // disconnected, stops all downloads, and sends an action-3 bean for each entry with status
        // 14. Any other state only marks the app connected.
        if ("WIFI".equals(netState.name()) || "GPRS".equals(netState.name())) {
            BTApp.isConnect = true;

            DownloadCenter.getInstance(this).startAll();
        } else if ("NONE".equals(netState.name())) {
            BTApp.isConnect = false;
            DownloadCenter.getInstance(this).stopAll();

            List<DownloadEntity> downloading = DownloadCenter.getInstance(this).getDownloadList();
            for (DownloadEntity model : downloading) {
                if (model.getStatus() == 14) {
                    DownloadBean bean = createDownloadingBean(model);
                    DownloadManager.getInstance().dispatchDownload(bean);
                }
            }
        } else {
            BTApp.isConnect = true;
        }
    }

    /**
     * Copies just the platform and game ids and sets action type 3. All other fields keep their
     * defaults.
     */
    private DownloadBean createDownloadingBean(DownloadEntity model) {
        DownloadBean bean = new DownloadBean();
        bean.setPlatformid(model.getPlatformId());
        bean.setPfgameid(model.getGameId());
        bean.setActionType(3);
        return bean;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent resets the deep-link flag, so back-key behaviour follows the most recent
        // intent.
        isDeepLinkJump = JumpKit.deepLinkJump(this, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a deep link, back sends the user to the home screen and this activity stays
        // alive. With one, two presses within 2000 ms finish the activity and end the process. For
        // example, a press at t shows the toast; another at t+1500 exits, while one at t+2500
        // shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isDeepLinkJump) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                    showToast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    isDeepLinkJump = false;
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Marks exactly one tab view as selected. A value outside 0 to 3 clears them all.
     */
    public void navCheck(int select) {
        mBinding.tabHome.setSelected(select == 0);
        mBinding.tabCategory.setSelected(select == 1);
        mBinding.tabZeroArea.setSelected(select == 2);
        mBinding.tabMy.setSelected(select == 3);
    }

    private void selectNavigation(int pos) {
        // Posting instead of setting lets this be called from any thread; the switch itself runs
        // in the observer.
        navigationLiveData.postValue(pos);
    }

    private void initNavigationListener() {
        ViewExtKt.setOnClick(mBinding.tabHome, new HomeClickAction(this));
        ViewExtKt.setOnClick(mBinding.tabCategory, new CategoryClickAction(this));
        ViewExtKt.setOnClick(mBinding.tabZeroArea, new ZeroAreaClickAction(this));
        ViewExtKt.setOnClick(mBinding.tabMy, new MyClickAction(this));
    }

    /**
     * Counts the entry click and opens the fixed activity URL in WebActivity.
     */
    private void goZeroArea() {
        GGSMD.homeNewUserEntranceButtonClickCount();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://web.example/activity/648-area");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (tagPosition == MY) {
            UserManager.Companion.getInstance().fetchUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPlay = false;
    }

    // 底部导航点击回调，由导航监听器调用
    public Unit onHomeClick(View view) {
        return navigateToHome(view);
    }

    public Unit onCategoryClick(View view) {
        return navigateToCategory(view);
    }

    public Unit onZeroAreaClick(View view) {
        return navigateToZeroArea(view);
    }

    public Unit onMyClick(View view) {
        return navigateToMy(view);
    }

    /**
     * Each navigateTo method posts its tab and returns null where a Unit is expected.
     */
    private Unit navigateToHome(View view) {
        selectNavigation(HOME);
        return null;
    }

    private Unit navigateToCategory(View view) {
        selectNavigation(CATEGORY);
        return null;
    }

    private Unit navigateToZeroArea(View view) {
        selectNavigation(ZERO_AREA);
        return null;
    }

    private Unit navigateToMy(View view) {
        selectNavigation(MY);
        return null;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity in
     * memory.
     */
    public static class MainHandler extends android.os.Handler {
        public WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity mainActivity) {
            activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    private void reportUpdateBuriedPoint() {
        String installVersionCode = SpUtils.getString3(BTApp.getContext(), "key_manual_install_version");
        // Reports a stored install version unless it is empty or exactly "1.0.0". The value is
        // then blanked, so it is reported once only.
        if (StringUtils.isNotEmpty(installVersionCode) && !installVersionCode.equals("1.0.0")) {
            GGSMD.appInstallSuccessCount(installVersionCode);
        }
        SpUtils.putString(BTApp.getContext(), "key_manual_install_version", "");
    }
}
