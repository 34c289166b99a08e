/*
 * Runs the app's launch sequence: privacy consent, then a login check, then an optional splash ad,
 * then the next screen. onCreate calls showPrivacyDialog. When consent is already stored it goes
 * straight to checkLogin; otherwise checkLogin waits for the dialog's confirm button. checkLogin
 * goes to showSplash when a stored user id, token and user name are all present, and otherwise
 * asks loginChecker to log in, showing the retry button if that fails. showSplash hands off to
 * splashRunnable, and each path through it that is not cut short by destruction ends in
 * startNextPage, which opens the subject chooser or KeyActivity and finishes this activity.
 */
package org.yy.special;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import org.yy.special.base.BaseActivity;
import org.yy.special.subject.SubjectChooseActivity;
import org.yy.special.web.WebActivity;

import unnamed.AdConfigCallback;
import unnamed.AdListener;
import unnamed.AdLayoutBinding;
import unnamed.AdLoader;
import unnamed.AdSdkManager;
import unnamed.AppConfig;
import unnamed.DisplayUtils;
import unnamed.EventTracker;
import unnamed.PrivacyDialog;
import unnamed.SpHelper;
import unnamed.UserRepository;

/**
 * 如果未登录，会先在这里登录，随后进入主页
 */
public class FirstActivity extends BaseActivity {
    /**
     * Only created when showSplash finds no ad config; it delays splashRunnable.
     */
    public Handler splashHandler;
    /**
     * onDestroy unsubscribes it and clears the field.
     */
    public UserRepository loginChecker;
    public PrivacyDialog privacyDialog;
    public AdLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hiding the retry button before retrying means it cannot be tapped again while a login is
        // running. It only reappears through onError.
        binding.btnRetry.setOnClickListener(v -> {
            binding.btnRetry.setVisibility(View.GONE);
            checkLogin();
        });
        // Must be assigned before showPrivacyDialog, because its already-agreed path calls
        // checkLogin immediately.
        loginChecker = new UserRepository();
        showPrivacyDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginChecker != null) {
            loginChecker.unsubscribe();
            loginChecker = null;
        }
    }

    public final void showPrivacyDialog() {
        // With consent already stored the dialog is skipped; tracking and ad setup then happened
        // in the application's onCreate, which checks the same key.
        if (SpHelper.getBoolean("agree_privacy")) {
            checkLogin();
            return;
        }
        PrivacyDialog.PrivacyDialogBuilder builder = new PrivacyDialog.PrivacyDialogBuilder(this);
        builder.setLayout(R.layout.dialog_privacy);
        builder.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        builder.setWidth(320);
        // Declining ends the launch: the activity finishes without logging in.
        builder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyDialog.dismiss();
                finish();
            }
        });
        builder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first, so later launches and the application's onCreate skip the dialog
                // and start tracking and ads themselves.
                SpHelper.putBoolean("agree_privacy", true);
                privacyDialog.dismiss();
                // 初始化埋点
                EventTracker.init(getApplicationContext());
                // 初始化广告
                AppConfig config = new AppConfig();
                config.init(getApplicationContext());
                checkLogin();
            }
        });
        // The policy links open a web page on top without dismissing the dialog, so the user comes
        // back to it.
        builder.setOnClickListener(R.id.tv_privacy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看隐私政策
                WebActivity.start(FirstActivity.this, "https://app.example/public/privacy.html");
            }
        });
        builder.setOnClickListener(R.id.tv_disclaimer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看免责声明
                WebActivity.start(FirstActivity.this, "https://app.example/public/disclaimer.html");
            }
        });
        privacyDialog = builder.build();
        // With both cancel routes off, the dialog can only close through the cancel or confirm
        // button.
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.show();
    }

    public final void startNextPage() {
        // A stored id of 0 or an empty title counts as no subject chosen, so the chooser opens;
        // only when both are set does the main page open.
        int id = SpHelper.getInt("subject_id");
        String title = SpHelper.getString("subject_title");
        Intent intent;
        if (id == 0 || TextUtils.isEmpty(title)) {
            // 选择科目页面
            intent = new Intent(this, SubjectChooseActivity.class);
        } else {
            // 主页
            intent = new Intent(this, KeyActivity.class);
        }
        startActivity(intent);
        // Finishing removes the launch screen, so Back from the next page does not return here.
        finish();
    }

    public final void showSplash() {
        // 画开屏广告
        if (AppConfig.adConfig == null) {
            // With no ad config yet, splashRunnable runs 2000 ms later and checks
            // AppConfig.adConfig again, going on without an ad if it is still null.
            splashHandler = new Handler();
            splashHandler.postDelayed(splashRunnable, 2000);
        } else {
            // With a config present the ad is requested at once.
            splashRunnable.run();
        }
    }

    public Runnable splashRunnable = new Runnable() {
        public void run() {
            // A delayed run can arrive after the activity is destroyed; it then does nothing and
            // opens no page.
            if (isDestroyed()) {
                return;
            }
            if (AppConfig.adConfig == null) {
                startNextPage();
                return;
            }
            // Both the error and the finish callback lead on to the next page, so a failing ad
            // does not stop the launch.
            AdLoader adLoader = AdSdkManager.getInstance().createSplashAd(FirstActivity.this, AppConfig.adConfig.splashAdId, 3000, new AdListener() {
                @Override
                public void onError(String message) {
                    startNextPage();
                }

                @Override
                public void onFinish() {
                    startNextPage();
                }
            });
            // A null loader means no ad could be created; the launch continues without one.
            if (adLoader == null) {
                startNextPage();
                return;
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // Example: on a screen 1920 pixels tall, if x80 resolves to 160 pixels, the ad gets
            // 1760 pixels of height and the full screen width.
            int height = dm.heightPixels - getResources().getDimensionPixelSize(R.dimen.x80);
            adLoader.show(binding.adContainer, width, height);
        }
    };

    public final void checkLogin() {
        // 已登录，走入主页
        if (!TextUtils.isEmpty(SpHelper.getString("user_id"))
                && !TextUtils.isEmpty(SpHelper.getString("token"))
                && !TextUtils.isEmpty(SpHelper.getString("user_name"))
        ) {
            // All three stored values must be non-empty to count as logged in; if any one is
            // missing, a fresh login runs.
            showSplash();
            return;
        }

        // 登录
        loginChecker.login(new AdConfigCallback() {
            @Override
            public void onError(String msg) {
                // On failure the message is shown and the retry button comes back, so the user can
                // call checkLogin again.
                DisplayUtils.showToast(msg);
                binding.btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object data) {
                // A successful login takes the same splash path as a stored session.
                showSplash();
            }
        });
    }
}
