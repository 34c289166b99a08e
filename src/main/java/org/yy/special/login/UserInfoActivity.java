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

/**
 * Shows the signed-in user's nickname and id, and lets the user rename or delete the account.
 */
public class UserInfoActivity extends BaseActivity {

    public TextView tvNaick;
    public TextView tvId;

    public UserRepository presenter;
    public InputDialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361829);

        // Nothing is sent until the user confirms. Cancelling only closes the dialog.
        findViewById(R.id.btn_delete_account).setOnClickListener(view -> {
            new AlertDialog.Builder(UserInfoActivity.this)
                    .setTitle(2131558631)
                    .setMessage(2131558453)
                    .setPositiveButton(2131558449, (dialog, which) -> {
                        dialog.dismiss();
                        // Both callbacks below dismiss the loading view. Only success clears the
                        // session, so a failed delete keeps the user signed in.
                        showLoading();
                        presenter.deleteAccount(new AdConfigCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                dismissLoading();
                                clearSession();
                            }

                            @Override
                            public void onError(String error) {
                                dismissLoading();
                                DisplayUtils.showToast(2131558466);
                            }
                        });
                    })
                    .setNegativeButton(2131558436, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        });

        findViewById(R.id.ib_back).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.btn_change_nickname).setOnClickListener(v -> {
            // Dismiss a dialog left open by an earlier tap so that two never stack.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = new InputDialog(UserInfoActivity.this, 2131558488, (txt, nickname) -> {
                //如果没有输入什么，就提示并返回
                if (TextUtils.isEmpty(txt)) {
                    DisplayUtils.showToast(2131558500);
                    return;
                }
                // String length counts UTF-16 units: 20 are accepted and 21 rejected, and an emoji
                // counts as two.
                if (txt.length() > 20) {
                    DisplayUtils.showToast(2131558499);
                    return;
                }
                updateNickname(txt);
                mDialog.dismiss();
            }, MAppliction.userName);
            mDialog.setTip(2131558472);
            mDialog.show();
        });

        tvNaick = findViewById(R.id.tv_nickname);
        tvId = findViewById(R.id.tv_user_id);
        tvNaick.setText(MAppliction.userName);
        tvId.setText(MAppliction.userId);

        // Created after the listeners are set. They only use it when clicked, which is after
        // onCreate has returned.
        presenter = new UserRepository();

        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void handleModifyEvent(ModifyEvent event) {
        // Only code 4 stores the new nickname, and only if it is non-empty. The other codes just
        // show a message.
        switch (event.code) {
            case 4:
                if (!TextUtils.isEmpty(event.user.nickname)) {
                    tvNaick.setText(event.user.nickname);
                    SpHelper.putString("user_name", MAppliction.userName = event.user.nickname);
                }
                DisplayUtils.showToast(2131558489);
                break;

            case 5:
                DisplayUtils.showToast(2131558466);
                break;

            case 6:
                DisplayUtils.showToast(2131558499);
                break;

            case 7:
                DisplayUtils.showToast(2131558497);
                break;

            case 8:
                DisplayUtils.showToast(2131558498);
                break;
        }
        // Runs for every code, including unlisted ones, so the showLoading from updateNickname is
        // always undone.
        dismissLoading();
    }

    public final void updateNickname(String nickname) {
        showLoading();
        ModifyBody body = new ModifyBody();
        body.nickname = nickname;
        body.userId = MAppliction.userId;
        presenter.modifyUser(body);
    }

    /**
     * In-memory fields become null, while the stored values are overwritten with empty strings.
     */
    public final void clearSession() {
        MAppliction.token = null;
        MAppliction.userId = null;
        MAppliction.userName = null;

        SpHelper.putString("token", "");
        SpHelper.putString("user_id", "");
        SpHelper.putString("user_name", "");
        EventBus.getDefault().post(new LogoutEvent(1));

        // This screen is finished before FirstActivity opens, so back cannot return to the
        // signed-out account screen.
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
