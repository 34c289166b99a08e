/*
 * Common base for the app's activities. onCreate tints the status bar with the primary color and
 * onDestroy releases it. showLoading and dismissLoading share one loading dialog that is created
 * on first use.
 */
package org.yy.special.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.yy.special.R;

import unnamed.LoadingDialog;
import unnamed.StatusBar;

public class BaseActivity extends AppCompatActivity {
    public StatusBar statusBar;

    public Dialog loadingDialog;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Created once and reused; both methods check isShowing, so repeated calls do no harm.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar = StatusBar.with(this);
        statusBar.setColor(getResources().getColor(R.color.colorPrimary), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statusBar = null;
        StatusBar.release(this);
    }
}
