/*
 * Shows the signed-in user's nickname and id from static fields on MAppliction, and lets the user
 * rename themselves or delete the account. A rename is checked in an input dialog, then
 * updateNickname shows the loading indicator and calls the repository without a callback. The
 * indicator is hidden and the view updated only in handleModifyEvent, which receives ModifyEvent
 * posts from EventBus. A delete goes through a confirm dialog and a repository callback, and on
 * success clearSession wipes the session and opens FirstActivity.
 */
package org.yy.special.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.yy.special.FirstActivity;
import org.yy.special.R;
import org.yy.special.base.BaseActivity;
import org.yy.special.base.MAppliction;
import org.yy.special.login.api.bean.ModifyBody;

import unnamed.AdConfigCallback;
import unnamed.DisplayUtils;
import unnamed.InputDialog;
import unnamed.LogoutEvent;
import unnamed.ModifyEvent;
import unnamed.SpHelper;
import unnamed.UserRepository;

public class UserInfoActivity extends BaseActivity {

    public TextView tvNickname;
    public TextView tvId;

    /**
     * Created after the click listeners are set, which works because the listeners only read it
     * when clicked, after onCreate has returned.
     */
    public UserRepository userRepository;
    public InputDialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        findViewById(R.id.btn_delete_account).setOnClickListener(view -> {
            new AlertDialog.Builder(UserInfoActivity.this)
                    .setTitle(R.string.warning_delete_account)
                    .setMessage(R.string.delete_account_tip)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        dialog.dismiss();
                        // The loading indicator shown here is hidden in both callback branches; on
                        // error the session is kept and only a toast appears.
                        showLoading();
                        userRepository.deleteAccount(new AdConfigCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                dismissLoading();
                                clearSession();
                            }

                            @Override
                            public void onError(String error) {
                                dismissLoading();
                                DisplayUtils.showToast(R.string.fail);
                            }
                        });
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        });

        findViewById(R.id.ib_back).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.btn_change_nickname).setOnClickListener(v -> {
            // Dismissed before the reference is replaced, since nothing else here would close the
            // old dialog once mDialog points to the new one.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // The current name is passed as the dialog's last argument; the callback's second
            // argument is not used.
            mDialog = new InputDialog(UserInfoActivity.this, R.string.modify_nickname, (newNickname, oldNickname) -> {
                //如果没有输入什么，就提示并返回
                if (TextUtils.isEmpty(newNickname)) {
                    DisplayUtils.showToast(R.string.nickname_should_not_empty);
                    return;
                }
                // Length counts UTF-16 chars: a 20-char name passes, while a 21-char one gets a
                // toast and returns before the dismiss below.
                if (newNickname.length() > 20) {
                    DisplayUtils.showToast(R.string.nickname_should_less);
                    return;
                }
                updateNickname(newNickname);
                mDialog.dismiss();
            }, MAppliction.userName);
            mDialog.setTip(R.string.hint_user_name);
            mDialog.show();
        });

        tvNickname = findViewById(R.id.tv_nickname);
        tvId = findViewById(R.id.tv_user_id);
        tvNickname.setText(MAppliction.userName);
        tvId.setText(MAppliction.userId);

        userRepository = new UserRepository();

        EventBus.getDefault().register(this);
    }

    /**
     * Declared without a threadMode, so EventBus runs it on the posting thread; its view updates
     * need the event to be posted on the main thread.
     */
    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        // Only codes 4 to 8 show a toast; any other code goes straight to the dismissLoading after
        // the switch.
        switch (event.code) {
            case 4:
                // A success event with an empty nickname keeps the old name on screen and in
                // storage, but still shows the success toast.
                if (!TextUtils.isEmpty(event.user.nickname)) {
                    tvNickname.setText(event.user.nickname);
                    // One assignment updates the static name and its stored copy, so the next
                    // rename dialog gets the new name.
                    SpHelper.putString("user_name", MAppliction.userName = event.user.nickname);
                }
                DisplayUtils.showToast(R.string.modify_success);
                break;

            case 5:
                DisplayUtils.showToast(R.string.fail);
                break;

            case 6:
                DisplayUtils.showToast(R.string.nickname_should_less);
                break;

            case 7:
                DisplayUtils.showToast(R.string.nickname_dup);
                break;

            case 8:
                DisplayUtils.showToast(R.string.nickname_illegal);
                break;
        }
        dismissLoading();
    }

    public final void updateNickname(String nickname) {
        showLoading();
        ModifyBody body = new ModifyBody();
        body.nickname = nickname;
        body.userId = MAppliction.userId;
        userRepository.modifyUser(body);
    }

    /**
     * Static fields become null while the stored copies become empty strings; the LogoutEvent lets
     * other EventBus subscribers react to the logout.
     */
    public final void clearSession() {
        MAppliction.token = null;
        MAppliction.userId = null;
        MAppliction.userName = null;

        SpHelper.putString("token", "");
        SpHelper.putString("user_id", "");
        SpHelper.putString("user_name", "");
        EventBus.getDefault().post(new LogoutEvent(1));

        // finish only marks the activity to close, so the startActivity on the next line still
        // runs.
        finish();
        startActivity(new Intent(this, FirstActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus.getDefault().register(this) call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
