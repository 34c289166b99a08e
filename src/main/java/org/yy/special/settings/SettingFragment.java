/*
 * Settings tab with rows for feedback, subject switching, rating, sharing, clearing answer
 * records, about and app update. Clearing records asks for confirmation, then deletes the Exam and
 * Error rows of the current subject from greenDAO. The update row works like AboutActivity's
 * button on the same downloaded flag and UpdateManager calls, but it shows its status as text and
 * is never disabled. EventBus registration follows the view: it is made in onCreateView and undone
 * in onDestroyView, so a recreated view registers again.
 */
package org.yy.special.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.special.R;
import org.yy.special.base.BaseFragment;
import org.yy.special.exam.bean.Exam;
import org.yy.special.fb.FeedBackActivity;
import org.yy.special.greendao.ErrorDao;
import org.yy.special.greendao.ExamDao;
import org.yy.special.subject.SubjectChooseActivity;

import unnamed.ApkInstaller;
import unnamed.ConfirmDialog;
import unnamed.DaoSession;
import unnamed.DisplayUtils;
import unnamed.EventTracker;
import unnamed.FragmentSettingBinding;
import unnamed.SdkManager;
import unnamed.SpHelper;
import unnamed.UpdateEvent;
import unnamed.UpdateManager;

public class SettingFragment extends BaseFragment {

    /**
     * Inflated anew in each onCreateView; only valid between onCreateView and onDestroyView.
     */
    public FragmentSettingBinding binding;
    /**
     * Built on the first clear-record click and reused afterwards, together with the context it
     * was built with.
     */
    public ConfirmDialog dialog;
    /**
     * Set from UpdateManager in onCreateView and by UpdateEvents; true makes a click on the update
     * row install instead of check.
     */
    public boolean downloaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        binding.feedback.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedBackActivity.class));
            EventTracker.getInstance().trackClick(getString(R.string.app_feedback));
        });

        binding.changeSubject.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SubjectChooseActivity.class));
            EventTracker.getInstance().trackClick(getString(R.string.switch_subject));
        });

        binding.rate.setOnClickListener(v -> {
            // If no app handles the market URI, startActivity throws ActivityNotFoundException,
            // which is caught here and shown as a toast.
            try {
                Uri uri = Uri.parse("market://details?id=" + DisplayUtils.getAppPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                DisplayUtils.showToast(R.string.no_market_tip);
                e.printStackTrace();
            }
            // Written after the try, so the flag is set whether or not a store app opened.
            SpHelper.putString("to_market", "complete");
            EventTracker.getInstance().trackClick(getString(R.string.rate_support));
        });

        binding.share.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
            intent.putExtra(Intent.EXTRA_TEXT, "最全免费特种作业考试题库！https://app.example/");

            Intent shareIntent = Intent.createChooser(intent, "分享");
            // NEW_TASK lets the chooser start from the fragment's context whatever kind of context
            // it is.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
            EventTracker.getInstance().trackClick(getString(R.string.share_app));
        });

        binding.clearRecord.setOnClickListener(v -> {
            // Once created, the same dialog and callback serve every later click.
            if (dialog == null) {
                dialog = new ConfirmDialog(getContext(), confirmView -> {
                    // The subject id is read when the user confirms, not when the dialog was
                    // built, so the records of whichever subject is current then are cleared.
                    dialog.dismiss();
                    DaoSession daoSession = SdkManager.getInstance().getDaoSession();

                    QueryBuilder<Exam> examBuilder = daoSession.getExamDao().queryBuilder();
                    examBuilder.where(ExamDao.Properties.Level.eq(SpHelper.getInt("subject_id")));
                    // Deletes the matching rows in one statement without detaching them from the
                    // session's identity scope, so entity objects already loaded stay cached.
                    examBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                    // Fully qualified because a plain Error would refer to java.lang.Error.
                    QueryBuilder<org.yy.special.exam.bean.Error> errorBuilder = daoSession.getErrorDao().queryBuilder();
                    errorBuilder.where(ErrorDao.Properties.Level.eq(SpHelper.getInt("subject_id")));
                    errorBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                    DisplayUtils.showToast(R.string.record_cleared);
                });
            }
            // A click while the dialog is already up returns early, so it is not tracked again.
            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
            EventTracker.getInstance().trackClick(getString(R.string.reset_answer_record));
        });

        binding.about.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutActivity.class));
            EventTracker.getInstance().trackClick(getString(R.string.about));
        });

        binding.updateItem.setOnClickListener(view -> {
            // When downloaded but the path is empty, the click only records the tracking event.
            if (downloaded) {
                String path = UpdateManager.getInstance().getApkPath();
                if (!TextUtils.isEmpty(path)) {
                    ApkInstaller.install(getContext(), new File(path));
                }
            } else {
                UpdateManager.getInstance().checkUpdate(true);
            }
            EventTracker.getInstance().trackClick(getString(R.string.update));
        });

        downloaded = false;
        binding.updateText.setText(String.format(getString(R.string.current_version), "1.95"));
        // isDownloaded wins over isDownloading; when neither is set the row shows now_latest
        // without a check having run.
        if (UpdateManager.getInstance().isDownloaded()) {
            downloaded = true;
            binding.updateText.setText(R.string.new_version_found);
            binding.updateText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (UpdateManager.getInstance().isDownloading()) {
            binding.updateText.setText(R.string.new_version_checking);
            binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            binding.updateText.setText(R.string.now_latest);
            binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
        }

        // Each new view registers this fragment; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Delivered on the main thread; unlike AboutActivity it shows no notices and disables nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventHandle(UpdateEvent event) {
        switch (event.getState()) {
            case 0:
                downloaded = false;
                binding.updateText.setText(R.string.now_latest);
                binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 1:
                downloaded = true;
                binding.updateText.setText(R.string.new_version_found);
                binding.updateText.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                binding.updateText.setText(R.string.new_version_checking);
                binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 3:
                // State 3 shows downloading_progress here, while AboutActivity shows the checking
                // text for it.
                binding.updateText.setText(R.string.downloading_progress);
                binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
                break;
            case 4:
                // An error changes only the text; downloaded keeps its last value, so a click may
                // still install an earlier download.
                binding.updateText.setText(R.string.check_error);
                binding.updateText.setTextColor(getResources().getColor(R.color.textColor));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view, so events arriving after it is gone do not reach the old
        // binding.
        EventBus.getDefault().unregister(this);
    }
}
