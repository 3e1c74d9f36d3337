/*
 * Runs the launch screen: it keeps any link Uri from the launching intent, starts InitHelper, and
 * watches AdViewModel's ad LiveData for the answer to the ad request made in requestStartup. A
 * failed or empty ad response leads to MainActivity, after 2 seconds or at once. An ad with an
 * image is shown with a countdown that opens MainActivity itself unless the user skips or taps the
 * ad first. Every exit passes linkUri on to MainActivity.jump and then finishes this screen, and
 * the jumped flag and countDownTimer are shared by the timer, the click handlers and onDestroy.
 */
package com.dalsalor.zero.main.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.zero.base.BaseActivity;
import com.dalsalor.zero.base.BasePresenter;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.splash.ADData;
import com.dalsalor.zero.main.game.activity.GameInfoActivity;
import com.dalsalor.zero.main.game.activity.GameTopicActivity;
import com.dalsalor.zero.main.home.activity.MainActivity;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.manager.AppManager;
import com.dalsalor.zero.utils.InitHelper;
import com.dalsalor.zero.utils.PermissionUtils;
import com.dalsalor.zero.utils.TaskUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.databinding.SplashBinding;
import app.splash.callback.SplashCallback;
import app.startup.viewmodel.AdViewModel;
import app.startup.viewmodel.DeviceViewModel;
import app.util.LoginHelper;
import app.util.ScreenUtils;
import app.skin.load.SkinLoadManager;

import kotlin.Unit;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    /**
     * Set only by onAdClicked before it opens a target screen; while true, jumpMain does nothing,
     * so a later timer tick cannot start MainActivity again.
     */
    public boolean jumped = false;
    public SplashBinding binding;

    /**
     * Created in showAd only when the ad has an image and null otherwise, which is why onDestroy
     * and onSkipClicked check it first.
     */
    public CountDownTimer countDownTimer;

    public InitHelper initHelper;

    public DeviceViewModel configViewModel;

    public AdViewModel splashViewModel;

    /**
     * Null unless the launching intent carried data; it is handed to MainActivity on every exit
     * path.
     */
    public Uri linkUri;

    /**
     * Returns true and keeps the Uri in linkUri only when the activity's intent carries data; a
     * null activity or intent gives false and leaves linkUri unchanged.
     */
    public boolean deepLinkJump(Activity activity) {
        if (activity == null) {
            return false;
        }

        Intent splashIntent = activity.getIntent();
        if (splashIntent == null) {
            return false;
        }

        Uri uri = splashIntent.getData();
        if (uri != null) {
            linkUri = uri;
            return true;
        }

        return false;
    }

    public void jumpMain() {
        if (jumped) {
            return;
        }
        MainActivity.jump(this, linkUri);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForbidStartActivityAnimation(true);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        splashViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        configViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);

        // As the task root the screen runs whether or not there is a link; otherwise it continues
        // only when a link Uri is present, and it finishes at once without any of the setup below.
        if (isTaskRoot()) {
            deepLinkJump(this);
        } else {
            if (!deepLinkJump(this)) {
                finish();
                return;
            }
        }

        initHelper = new InitHelper(this, configViewModel, new SplashCallback(this));
        initHelper.start();

        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        checkPermissions();
        observeAdData();
    }

    /**
     * Clears the view before recycling so it never draws a recycled bitmap; a drawable that is
     * null or not a BitmapDrawable throws, and the exception is caught and printed, leaving the
     * view as it was.
     */
    public final void recycleImage(ImageView ImageView) {
        try {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) ImageView.getDrawable());
            Bitmap b = bitmapDrawable.getBitmap();
            ImageView.setImageBitmap(null);
            if (b != null) {
                b.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewProperty() {
    }

    @Override
    public void onDestroy() {
        // Disposes InitHelper's subscription and stops the timer so that no onTick can call
        // jumpMain after the screen is gone.
        if (initHelper != null) {
            initHelper.disposeSubscription();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts a page view only when AppManager reports a first open.
        if (AppManager.getInstance().isFirstOpen()) {
            GGSMD.track("startpage_pageview_count", "\u95ea\u5c4f\u9875-\u6d4f\u89c8\u91cf");
        }
    }

    public final void checkPermissions() {
        PermissionUtils.hasStoragePermission();
    }

    public Unit startRequests() {
        requestStartup();
        return null;
    }

    /**
     * Fires the startup requests; the ad answer arrives later through getAdLiveData, which
     * observeAdData already subscribed to in onCreate, and the requested ad is sized by
     * getScreenType.
     */
    private Unit requestStartup() {
        LoginHelper.backupFoxData(this);
        GGSMD.openPageViewCount(
                PermissionUtils.INSTANCE.hasStoragePermission());

        splashViewModel.reportToutiaoEvent();
        splashViewModel.requestAd(getScreenType());

        SkinLoadManager.INSTANCE.loadSkin(BasePresenter.setGetParams(new HashMap<>()));

        return null;
    }

    public final void observeAdData() {
        splashViewModel.getAdLiveData().observe(this, this::handleAdResponse);
    }

    /**
     * A failed response reports status 2 and waits 2000 ms before jumpMain; a successful one hands
     * its data, cast to ADData, to showAd.
     */
    private void handleAdResponse(BaseDataModel response) {
        if (!response.isSuccess()) {
            GGSMD.startStatus("", 0, 0, 2);
            TaskUtils.INSTANCE.postDelayed2(this::jumpMain, 2000L);
            return;
        }
        showAd((ADData) response.getData());
    }

    public final void showAd(ADData data) {
        ADData adData = data;
        // A successful response with no ad data reports status 2 and leaves at once, without the
        // delay used for a failed response.
        if (adData == null) {
            GGSMD.startStatus("", 0, 0, 2);
            jumpMain();
            return;
        }

        String title = adData.getTitle();
        int id = adData.getId();
        GGSMD.startStatus(title, id, adData.getLinkType(), 1);

        String image = adData.getImage();
        String jumpurl = adData.getJumpurl();

        // Only an ad with a non-empty image is shown, counted down and made clickable.
        if (!TextUtils.isEmpty(image)) {
            loadImage(image);
            binding.adLayout.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(5 * 1000L, 1000) {
                // Starts at 4 and drops by one per tick: the first tick shows 3, and on the fourth
                // tick it reaches 0, shows 0 and calls jumpMain, so the exit comes from onTick
                // rather than onFinish.
                public int times = 4;

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    times--;
                    if (times >= 0) {
                        binding.countdownText.setText(times + "");
                    }

                    if (times == 0) {
                        jumpMain();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();

            binding.adLayout.setOnClickListener(v -> onAdClicked(title, id, adData, jumpurl, v));

            binding.skipLayout.setOnClickListener(v -> onSkipClicked(v));
        }
    }

    /**
     * Link type 1 opens a topic, 2 a game page and 3 a web page, each started after MainActivity
     * so it sits above it; any other type leaves the screen and timer running. Type 2 needs
     * jumpurl to be a decimal integer, since Integer.parseInt throws otherwise.
     */
    private void onAdClicked(String title, int id, ADData adData, String jumpurl, View v) {
        GGSMD.openScreenADPageViewCount(title, id, adData.getLinkType(), adData.getJumpurl()
                , adData.getJumpurl(), adData.getJumpurl(), adData.getTitle());
        switch (adData.getLinkType()) {
            case 1:
                // Set before finishing so that a timer tick still arriving cannot run jumpMain.
                jumped = true;
                MainActivity.jump(this, linkUri);
                GameTopicActivity.Companion.start(this, jumpurl);
                finish();
                break;
            case 2:
                jumped = true;
                MainActivity.jump(this, linkUri);
                GameInfoActivity.jump(this, Integer.parseInt(jumpurl));
                finish();
                break;
            case 3:
                jumped = true;
                MainActivity.jump(this, linkUri);
                WebActivity.jump(this, jumpurl);
                finish();
                break;
        }
    }

    private void onSkipClicked(View v) {
        // Cancels the timer first so that it cannot reach its own jumpMain call later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        jumpMain();
    }

    /**
     * Loads the ad image while bypassing the memory cache; once the bitmap is ready it replaces
     * the ad view's image, and only then is the splash image's bitmap recycled, so the splash
     * picture stays until the ad can be drawn.
     */
    public final void loadImage(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .into(new BitmapImageViewTarget(binding.adImage) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        binding.adImage.setImageBitmap(resource);
                        recycleImage(binding.splashImage);
                    }
                });
    }

    /**
     * Classifies height divided by width: 1920/1080 ≈ 1.778 gives "1", 2160/1080 = 2.0 gives "2"
     * and 2340/1080 ≈ 2.17 gives "3"; a NaN ratio matches no branch and falls through to "1".
     */
    public final String getScreenType() {
        double ratio = (double) ScreenUtils.getScreenHeight(this)
                / ScreenUtils.getScreenWidth(this);
        if (ratio <= 1.78) {
            return "1";
        }
        if (ratio > 1.78 && ratio <= 2) {
            return "2";
        }
        if (ratio > 2) {
            return "3";
        }
        return "1";
    }
}
