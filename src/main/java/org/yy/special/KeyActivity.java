/*
 * Hosts the main page. onCreate adds a KeyFragment to the content container, schedules two delayed
 * tasks on handler and registers with the default EventBus. When the ad config names one, it also
 * creates the banner ad shown inside the quit dialog. onDestroy undoes each of these: it removes
 * both pending tasks, unregisters from the bus and destroys the ad. Back presses go through one
 * reusable quit dialog. Update events lead to promptInstall, which offers at most one install
 * prompt per calendar day, using the date string that shouldShowUpdateTip compares and
 * saveUpdateTipDate writes.
 */
package org.yy.special;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.special.base.BaseActivity;
import org.yy.special.exam.KeyFragment;

import unnamed.AdSdkManager;
import unnamed.AdSize;
import unnamed.ApkInstaller;
import unnamed.AppConfig;
import unnamed.BannerAd;
import unnamed.KeyBinding;
import unnamed.LoadingManager;
import unnamed.LogoutEvent;
import unnamed.Logger;
import unnamed.PopupDialog;
import unnamed.QuitDialog;
import unnamed.QuitDialogListener;
import unnamed.SpHelper;
import unnamed.UpdateEvent;
import unnamed.UpdateInfo;

/**
 * 主页
 * @see KeyFragment
 */
public class KeyActivity extends BaseActivity {
    public Handler handler;
    public FragmentManager fragmentManager;
    public KeyBinding binding;
    public QuitDialog quitDialog;
    /**
     * Stays null when no quit ad id is configured; QuitDialog then receives null.
     */
    public BannerAd quitAd;

    public Runnable showUpdateDialogTask = new Runnable() {
        @Override
        public void run() {
            PopupDialog dialog = new PopupDialog(KeyActivity.this);
            dialog.show();
        }
    };

    public Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            LoadingManager.getInstance().setLoading(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KeyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentManager = getSupportFragmentManager();
        // On a recreate the fragment manager restores the main page itself.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            KeyFragment keyFragment = new KeyFragment();

            ft.add(R.id.content, keyFragment);
            ft.show(keyFragment).commitAllowingStateLoss();
        }

        handler = new Handler();
        handler.postDelayed(hideLoadingTask, 2000);
        // The update dialog fires at 1000 ms, before the loading flag is cleared at 2000 ms;
        // onDestroy removes both, so neither runs on a destroyed activity.
        handler.postDelayed(showUpdateDialogTask, 1000);

        // Matched by unregister in onDestroy; updateEventHandle and handleLogout only receive
        // events between the two calls.
        EventBus.getDefault().register(this);

        // The ad is built only when a config has arrived and names a quit ad id.
        if (AppConfig.adConfig != null && !TextUtils.isEmpty(AppConfig.adConfig.quitDialogExpressAdId)) {
            Logger.d("quitAdId=" + AppConfig.adConfig.quitDialogExpressAdId);
            quitAd = AdSdkManager.getInstance().createBannerAd(this, AppConfig.adConfig.quitDialogExpressAdId, new AdSize(getResources().getDimensionPixelSize(R.dimen.x300), -2));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(showUpdateDialogTask);
            handler.removeCallbacks(hideLoadingTask);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        if (quitAd != null) {
            quitAd.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The first Back builds and shows the dialog. Back while it is showing closes it and falls
        // through to the default back handling. Back while it is hidden shows it again.
        if (quitDialog == null) {
            quitDialog = new QuitDialog(this, quitAd, new QuitDialogListener() {
                @Override
                public void onItemClick(Object data) {
                    // The field is read at click time, because it is only assigned after this
                    // listener is created.
                    quitDialog.dismiss();
                    finish();
                }
            });
            quitDialog.show();
        } else if (quitDialog.isShowing()) {
            quitDialog.dismiss();
            super.onBackPressed();
        } else {
            quitDialog.show();
        }
    }

    /**
     * Delivered on the main thread, so promptInstall can build its dialog here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(UpdateEvent event) {
        UpdateInfo info = event.getInfo();
        // Only state 1 is acted on, and only when the event carries update info; other states are
        // ignored.
        switch (event.getState()) {
            case 1:
                if (info != null) {
                    promptInstall(info.getPath());
                }
                break;
        }
    }

    public final void promptInstall(final String savePath) {
        // An empty path gives no file to install, so no prompt is shown.
        if (TextUtils.isEmpty(savePath)) {
            Logger.e("try to install apk on empty path");
            return;
        }

        if (!shouldShowUpdateTip()) {
            Logger.i("do not show update tip before one day duration");
            return;
        }
        // The date is saved before the dialog shows, so choosing later or closing the dialog still
        // counts as today's prompt.
        saveUpdateTipDate();

        new AlertDialog.Builder(this)
                .setTitle(R.string.update_tip)
                .setMessage(R.string.new_version)
                .setPositiveButton(R.string.now_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Installs the file at the path taken from the update event, then
                        // dismisses the dialog.
                        ApkInstaller.install(KeyActivity.this, new File(savePath));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The stored value is compared with today's date in the same format; any other value, such as
     * an earlier day, allows the tip.
     */
    public final boolean shouldShowUpdateTip() {
        String date = SpHelper.getString("update_tip_date");
        Date currentDate = new Date(System.currentTimeMillis());
        String currentDateStr = new SimpleDateFormat("yyyy年MM月dd日").format(currentDate);
        return !date.equals(currentDateStr);
    }

    public final void saveUpdateTipDate() {
        Date currentDate = new Date(System.currentTimeMillis());
        // This pattern must match the one in shouldShowUpdateTip exactly; otherwise the stored
        // date never compares equal and the tip shows on every event.
        String currentDateStr = new SimpleDateFormat("yyyy年MM月dd日").format(currentDate);
        SpHelper.putString("update_tip_date", currentDateStr);
    }

    /**
     * With no thread mode, EventBus calls this on the posting thread; only logout type 1 closes
     * the main page.
     */
    @Subscribe
    public void handleLogout(LogoutEvent event) {
        if (event.type == 1) {
            finish();
        }
    }
}
