/*
 * Each test starts the stub server and signs in through UserRepository, then starts activities
 * with Robolectric and checks the screen, SpHelper values and the server's records. setUp clears
 * the static ad and update singletons so one test's state, such as UpdateManager's checked flag,
 * cannot leak into the next. tearDown destroys every started activity before stopping the server.
 */
package org.yy.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.special.base.MAppliction;
import org.yy.special.exam.KeyFragment;
import org.yy.special.exam.detail.DetailActivity;
import org.yy.special.login.UserInfoActivity;
import org.yy.special.login.api.bean.User;
import org.yy.special.search.SearchKeyActivity;
import org.yy.special.settings.AboutActivity;

import example.api.ApiServer;
import unnamed.AdConfigCallback;
import unnamed.AdSdkManager;
import unnamed.AppConfig;
import unnamed.DisplayUtils;
import unnamed.InputDialog;
import unnamed.QuitDialog;
import unnamed.SpHelper;
import unnamed.UpdateManager;
import unnamed.UserRepository;

/**
 * The main page, the account screen, about and updates, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    ApiServer server;
    /**
     * Nickname of the first account, used to provoke a duplicate-name rejection.
     */
    String otherName;
    /**
     * Every controller made by start, so tearDown can take each activity through pause, stop and
     * destroy.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        AppConfig.adConfig = null;
        AdSdkManager.instance = null;
        UpdateManager.instance = null;
        // The subject title stored here is what keyItemsOpenTheirScreens expects in the main
        // page's title.
        SpHelper.putInt("subject_id", 1);
        SpHelper.putString("subject_title", "电工作业");
        // Two accounts: the first one's nickname is taken, the second one is signed in.
        otherName = login().nickname;
        login();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        TestUtil.stopServer();
    }

    User login() {
        // A one-element array lets the anonymous callback hand back the user, because captured
        // locals must be effectively final.
        User[] user = new User[1];
        new UserRepository().login(new AdConfigCallback() {
            @Override
            public void onSuccess(Object data) {
                user[0] = (User) data;
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // The callback may arrive later, so this polls until it has set the user.
        TestUtil.waitFor(() -> user[0] != null);
        return user[0];
    }

    <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        // Idling the main looper runs the tasks posted during setup, so the returned activity has
        // done its startup work.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Compares the latest toast with a string resource, so tests check by resource id rather than
     * by literal text.
     */
    static boolean toasted(int res) {
        return DisplayUtils.getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backThenQuit() {
        KeyActivity activity = start(KeyActivity.class);
        activity.onBackPressed();
        QuitDialog dialog = (QuitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the QuitDialog must finish the activity itself.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyItemsOpenTheirScreens() {
        KeyActivity activity = start(KeyActivity.class);
        KeyFragment fragment = (KeyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("电工作业", fragment.binding.title.getText().toString());
        RecyclerView list = fragment.binding.recyclerView;
        // 8: search; 0: collection, a detail type opened without an ad.
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // second click's intent.
        assertEquals(SearchKeyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreateKeepsOneMainPage() {
        start(KeyActivity.class);
        ActivityController<?> c = controllers.get(0);
        c.recreate();
        // After recreate the restored fragment must be the only one, so a second copy added on
        // creation would fail here.
        assertEquals(1, ((KeyActivity) c.get()).getSupportFragmentManager().getFragments().size());
    }

    InputDialog rename(UserInfoActivity activity, String name) {
        activity.findViewById(R.id.btn_change_nickname).performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    @Test
    public void renameAccepted() {
        UserInfoActivity activity = start(UserInfoActivity.class);
        TextView nickname = activity.findViewById(R.id.tv_nickname);
        assertEquals(MAppliction.userName, nickname.getText().toString());
        rename(activity, "新名字");
        // The rename reaches the server asynchronously, so the test waits for the label before
        // checking preferences, the server record and the toast.
        TestUtil.waitFor(() -> "新名字".equals(nickname.getText().toString()));
        assertEquals("新名字", SpHelper.getString("user_name"));
        assertEquals("新名字", server.getUserByToken(MAppliction.token).nickname);
        assertTrue(toasted(R.string.modify_success));
    }

    @Test
    public void renameRejected() {
        UserInfoActivity activity = start(UserInfoActivity.class);
        String name = MAppliction.userName;
        rename(activity, otherName);
        // otherName belongs to the first account, so the server refuses it and the app shows the
        // duplicate toast.
        TestUtil.waitFor(() -> toasted(R.string.nickname_dup));
        // Empty: refused before any request, and the dialog stays open.
        InputDialog dialog = rename(activity, "");
        assertTrue(toasted(R.string.nickname_should_not_empty));
        assertTrue(dialog.isShowing());
        // Neither attempt may change the name on the server or in the saved preferences.
        assertEquals(name, server.getUserByToken(MAppliction.token).nickname);
        assertEquals(name, SpHelper.getString("user_name"));
    }

    @Test
    public void deleteAccountSignsOut() {
        // The main page is started first so the test can check that signing out finishes it as
        // well.
        KeyActivity main = start(KeyActivity.class);
        UserInfoActivity activity = start(UserInfoActivity.class);
        String token = MAppliction.token;
        activity.findViewById(R.id.btn_delete_account).performClick();
        // The positive button confirms the deletion in the AlertDialog that the delete button
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(activity::isFinishing);
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The token must be gone in memory, in the saved preferences and on the server.
        assertNull(MAppliction.token);
        assertEquals("", SpHelper.getString("token"));
        assertNull(server.getUserByToken(token));
    }

    @Test
    public void updateDownloadedAndOffered() throws Exception {
        KeyActivity activity = start(KeyActivity.class);
        // A manual check runs even if one already happened; the test waits for the offer dialog,
        // which comes only once the download is done.
        UpdateManager.getInstance().checkUpdate(true);
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        File apk = new File(UpdateManager.getInstance().getApkPath());
        // The saved file must hold exactly the bytes the server sent for the newer version.
        assertEquals("stand-in apk 1.96", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting must start a view intent for a content URI from the app's file provider, with
        // read permission granted so the installer can open the file.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("org.yy.special.fileprovider", intent.getData().getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void updateLatest() {
        // With the server on VERSION_NAME, compareVersion returns 0, so nothing is downloaded and
        // state 0 brings the latest-version toast.
        server.setVersionName("1.95");
        AboutActivity activity = start(AboutActivity.class);
        activity.binding.updateButton.performClick();
        TestUtil.waitFor(() -> toasted(R.string.now_latest));
        assertFalse(UpdateManager.getInstance().isDownloaded());
        // The button must be usable again once the check has ended.
        assertTrue(activity.binding.updateButton.isEnabled());
    }

    @Test
    public void personalizeStored() {
        // setUp cleared the manager's instance, so it is created here before the screen reads it;
        // the switch must then start on.
        AdSdkManager.init(DisplayUtils.getApplication(), null, true);
        AboutActivity activity = start(AboutActivity.class);
        assertTrue(activity.binding.personalizeSwitch.isOpened());
        activity.binding.personalizeSwitch.performClick();
        assertFalse(activity.binding.personalizeSwitch.isOpened());
        // The default true means this read proves false was stored, not merely that the key is
        // absent.
        assertFalse(SpHelper.getBoolean("personalize", true));
        assertFalse(AdSdkManager.getInstance().personalizedAllowed);
    }
}
