/*
 * Shows the app version, links to the privacy and disclaimer pages, a personalized-ads switch and
 * an update button. The button's action rests on downloaded: when true it installs the APK from
 * UpdateManager, otherwise it starts an update check. downloaded and the button's look are first
 * taken from UpdateManager in onCreate, then kept current by UpdateEvents that EventBus delivers
 * on the main thread. Registration happens at the end of onCreate and is undone in onDestroy.
 */
package org.yy.special.settings;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yy.special.R;
import org.yy.special.base.BaseActivity;
import org.yy.special.web.WebActivity;

import unnamed.ActivityAboutBinding;
import unnamed.AdSdkManager;
import unnamed.ApkInstaller;
import unnamed.DisplayUtils;
import unnamed.EventTracker;
import unnamed.SpHelper;
import unnamed.UpdateEvent;
import unnamed.UpdateManager;

public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;
    /**
     * True only while UpdateManager reports a downloaded APK; it picks between installing and
     * checking in the update button's click handler.
     */
    public boolean downloaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The version text is a fixed literal formatted into the current_version string, not read
        // from the installed package.
        binding.versionText.setText(String.format(getString(R.string.current_version), "1.95"));
        binding.back.setOnClickListener(v -> {
            finish();
        });

        binding.privacy.setOnClickListener(v -> {
            WebActivity.start(this, "https://app.example/public/privacy.html");
        });

        // The choice is always saved; the ad SDK is only told about it when its instance exists.
        binding.personalizeSwitch.setOnClickListener(v -> {
            SpHelper.putBoolean("personalize", binding.personalizeSwitch.isOpened());
            AdSdkManager adManager = AdSdkManager.getInstance();
            if (adManager != null) {
                adManager.updatePersonalizedAds(binding.personalizeSwitch.isOpened());
            }
        });
        // Reads the saved choice, which is true when it has never been saved.
        binding.personalizeSwitch.setOpened(SpHelper.getBoolean("personalize", true));

        binding.disclaimer.setOnClickListener(v -> {
            WebActivity.start(this, "https://app.example/public/disclaimer.html");
        });

        binding.updateButton.setOnClickListener(view -> {
            // When downloaded but the path is empty, the click does nothing except the tracking
            // call below.
            if (downloaded) {
                String path = UpdateManager.getInstance().getApkPath();
                if (!TextUtils.isEmpty(path)) {
                    ApkInstaller.install(this, new File(path));
                }
            } else {
                // Starts a check; the result comes back later as UpdateEvents handled in
                // updateEventHandle.
                UpdateManager.getInstance().checkUpdate(true);
            }
            EventTracker.getInstance().trackClick(getString(R.string.update));
        });

        downloaded = false;
        // isDownloaded is checked first, so if both it and isDownloading are true the button
        // offers the install.
        if (UpdateManager.getInstance().isDownloaded()) {
            downloaded = true;
            binding.updateButton.setEnabled(true);
            binding.updateButton.setText(R.string.new_version_found);
            binding.updateButton.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (UpdateManager.getInstance().isDownloading()) {
            // A disabled button gets no clicks, so no second check or install can start while a
            // download runs.
            binding.updateButton.setEnabled(false);
            binding.updateButton.setText(R.string.new_version_checking);
            binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            binding.updateButton.setEnabled(true);
            binding.updateButton.setText(R.string.update);
            binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
        }

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the button can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(UpdateEvent event) {
        // Only states 0, 1 and 4 change downloaded. The other listed states keep the last value,
        // and unlisted states change nothing.
        switch (event.getState()) {
            case 0:
                // A finished check with no newer version clears downloaded and re-enables the
                // button.
                DisplayUtils.showNotice(R.string.now_latest);
                downloaded = false;
                binding.updateButton.setEnabled(true);
                binding.updateButton.setText(R.string.update);
                binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 1:
                downloaded = true;
                binding.updateButton.setEnabled(true);
                binding.updateButton.setText(R.string.new_version_found);
                binding.updateButton.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                // States 2 and 3 look the same here: the button is disabled with the checking
                // text.
                binding.updateButton.setEnabled(false);
                binding.updateButton.setText(R.string.new_version_checking);
                binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 3:
                binding.updateButton.setEnabled(false);
                binding.updateButton.setText(R.string.new_version_checking);
                binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 4:
                // After an error the button is enabled again so the user can retry the check.
                DisplayUtils.showNotice(R.string.check_error);
                downloaded = false;
                binding.updateButton.setEnabled(true);
                binding.updateButton.setText(R.string.update);
                binding.updateButton.setTextColor(getResources().getColor(R.color.textColor));
                break;
        }
    }
}
