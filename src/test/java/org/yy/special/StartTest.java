/*
 * Drives the first launch of FirstActivity under Robolectric. The privacy dialog appears first.
 * Confirming it stores consent and logs in against a local ApiServer, and the activity then starts
 * SubjectChooseActivity and finishes. Each test clears AppConfig.adConfig and
 * AdSdkManager.instance and gets a fresh server from TestUtil, so state left by an earlier test
 * cannot skip the ad-config load or reuse an SDK instance. assertLoggedInAndPicking holds the
 * checks shared by the normal path and the retry path, and the picker test registers itself on
 * EventBus to capture the posted Subject.
 */
package org.yy.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.yy.special.subject.SubjectChooseActivity;
import org.yy.special.subject.bean.Subject;

import example.api.ApiServer;
import unnamed.AdSdkManager;
import unnamed.AppConfig;
import unnamed.SpHelper;

/**
 * First run: consent, login against the stub server, splash without ads, and the subject picker.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;
    /**
     * Set by onSubject while this object is registered on the default EventBus; it stays null if
     * nothing was posted in that window.
     */
    public Subject posted;

    @Before
    public void setUp() {
        // Cleared so the ad config must be loaded again; the wait on adConfig != null in
        // consentLogsInAndOpensSubjectPicker would pass at once if an earlier test had left it
        // set.
        AppConfig.adConfig = null;
        AdSdkManager.instance = null;
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        TestUtil.stopServer();
    }

    private FirstActivity startAndConfirm() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        activity.privacyDialog.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    private void assertLoggedInAndPicking(FirstActivity activity) {
        // Login finishes off the main thread, so this polls while idling the looper until a token
        // is saved; an empty token means not logged in yet.
        TestUtil.waitFor(() -> !SpHelper.getString("token").isEmpty());
        // Runs main-looper tasks posted with delays of up to three seconds before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The user_id and user_name saved locally must equal the server's record for the saved
        // token.
        ApiServer.User user = server.getUserByToken(SpHelper.getString("token"));
        assertEquals(user.userId, SpHelper.getString("user_id"));
        assertEquals(user.nickname, SpHelper.getString("user_name"));
        // getNextStartedActivity returns null when nothing was started, so a missing navigation
        // fails on the next line with a NullPointerException rather than an assertion message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freshInstallShowsPrivacyDialog() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Until the confirm button is clicked the dialog stays up and no login starts.
        assertTrue(activity.privacyDialog.isShowing());
        TextView content = activity.privacyDialog.findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.privacy_des), content.getText().toString());
    }

    @Test
    public void consentLogsInAndOpensSubjectPicker() {
        FirstActivity activity = startAndConfirm();
        // Consent is persisted under agree_privacy as soon as the confirm click returns.
        assertTrue(SpHelper.getBoolean("agree_privacy"));
        // With the ad config loaded, the splash goes through the CSJ stand-in, which serves no ad.
        TestUtil.waitFor(() -> AppConfig.adConfig != null);
        assertLoggedInAndPicking(activity);
    }

    @Test
    public void failedLoginShowsRetryAndRetrySucceeds() {
        // The port is kept so the server can come back at the same base URL that Retrofit already
        // points to.
        int port = server.getPort();
        // With the server down, the login request fails, which must show the retry button and the
        // net_error toast.
        server.stop();
        FirstActivity activity = startAndConfirm();
        TestUtil.waitFor(() -> activity.binding.btnRetry.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        server.start(port);
        activity.binding.btnRetry.performClick();
        // The retry click hides the button at once, before the second login has finished.
        assertEquals(View.GONE, activity.binding.btnRetry.getVisibility());
        assertLoggedInAndPicking(activity);
    }

    @Test
    public void choosingSubjectStoresItAndOpensMainPage() {
        SubjectChooseActivity picker = Robolectric.buildActivity(SubjectChooseActivity.class).setup().get();
        // With no row chosen the click only shows a toast and stores nothing.
        picker.binding.chooseButton.performClick();
        assertEquals(picker.getString(R.string.please_select_item_first), ShadowToast.getTextOfLatestToast());
        // Adapter position 1 is the row whose subject_id 1 and title are asserted below.
        clickRow(picker, 1);
        picker.binding.chooseButton.performClick();
        assertEquals(1, SpHelper.getInt("subject_id"));
        assertEquals("低压电工作业（安监局）", SpHelper.getString("subject_title"));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(KeyActivity.class.getName(), next.getComponent().getClassName());

        // Reopened from the main page: confirm posts the new subject and returns.
        EventBus.getDefault().register(this);
        picker = Robolectric.buildActivity(SubjectChooseActivity.class).setup().get();
        clickRow(picker, 2);
        picker.binding.confirmButton.performClick();
        EventBus.getDefault().unregister(this);
        // EventBus's default thread mode delivers on the posting thread, so posted was set during
        // the confirm click, before unregistering; level 2 matches row 2.
        assertEquals(2, posted.level);
        assertEquals(2, SpHelper.getInt("subject_id"));
        assertTrue(picker.isFinishing());
    }

    private void clickRow(SubjectChooseActivity picker, int position) {
        // Idling before the click lets the RecyclerView lay out its rows, else
        // findViewHolderForAdapterPosition returns null; idling after runs the work the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        picker.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onSubject(Subject subject) {
        posted = subject;
    }
}
