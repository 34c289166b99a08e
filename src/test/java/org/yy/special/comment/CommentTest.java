/*
 * Exercises DetailFragment's discussion panel and FeedBackActivity against a local ApiServer that
 * is restarted for each test. Comments are seeded through the real CommentApi with blocking calls,
 * after login puts a token into MAppliction.token. setUp clears that token, so every test starts
 * logged out. discuss hosts the fragment for question q1 in a bare AppCompatActivity and opens the
 * panel. Asynchronous results are then awaited with TestUtil.waitFor, and rows are read only after
 * the RecyclerView has been forced through a layout.
 */
package org.yy.special.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.special.TestUtil.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.yy.special.R;
import org.yy.special.TestUtil;
import org.yy.special.base.MAppliction;
import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.comment.api.CommentApi;
import org.yy.special.comment.api.bean.Comment;
import org.yy.special.comment.api.bean.CommentBody;
import org.yy.special.exam.bean.Question;
import org.yy.special.exam.detail.DetailFragment;
import org.yy.special.fb.FeedBackActivity;
import org.yy.special.login.api.UserApi;

import example.api.ApiServer;

/**
 * A question's discussion (paging, posting, rating, reporting) and feedback, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = TestUtil.startServer();
        // Starting logged out is what makes the first send in commentNeedsLoginThenIsSent fail.
        MAppliction.token = null;
    }

    @After
    public void tearDown() {
        TestUtil.stopServer();
    }

    private void login() {
        // Blocking on the first emission assigns the token before the caller makes its next
        // request.
        MAppliction.token = ApiRetrofit.getInstance().getApi(UserApi.class).login().toBlocking().first().data.token;
    }

    /** Posts n comments to question q1 as a fresh user, c0 first. */
    private void seed(int n) {
        login();
        for (int i = 0; i < n; i++) {
            // Each add finishes before the next starts, so c0 is the oldest; the list shows newest
            // first, which is why c14 is row 0 after seeding 15.
            ApiRetrofit.getInstance().getApi(CommentApi.class).add(new CommentBody("q1", "c" + i)).toBlocking().first();
        }
    }

    /** Shows q1 with its answer revealed and opens the discussion. */
    private DetailFragment discuss() {
        DetailFragment f = DetailFragment.newInstance(new Question(1, "q1", "题目", "1", 1, 0, null, 0), 0, 1);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its binding exists before btnDiscuss
        // is clicked.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.binding.btnDiscuss.performClick();
        return f;
    }

    private View row(DetailFragment f, int position) {
        RecyclerView rv = f.binding.rvComment;
        // The RecyclerView creates no view holders until it is measured and laid out; an exact
        // 1080 by 1920 size gives room for the first rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void discussionPagesAndStopsAtTheEnd() {
        seed(15);
        DetailFragment f = discuss();
        waitFor(() -> f.commentAdapter != null);
        // The first page holds 10 of the 15 seeded comments.
        assertEquals(10, f.commentAdapter.getItemCount());
        assertEquals("c14", ((TextView) row(f, 0).findViewById(R.id.tv_content)).getText().toString());
        // Calling the load-more callback directly fetches the second page of 5, giving 15 with c0
        // last.
        f.onLoadMoreRequested();
        waitFor(() -> f.commentAdapter.getItemCount() == 15);
        assertEquals("c0", f.commentAdapter.getData().get(14).content);
        // A third request finds nothing left, so the refresh layout's no-more-data footer flag,
        // read by reflection, turns true while the count stays at 15.
        f.onLoadMoreRequested();
        waitFor(() -> ReflectionHelpers.<Boolean>getField(f.binding.refreshLayout, "mFooterNoMoreData"));
        assertEquals(15, f.commentAdapter.getItemCount());
    }

    @Test
    public void commentNeedsLoginThenIsSent() {
        DetailFragment f = discuss();
        EditText et = f.binding.etComment;
        et.setText("好题");
        // Without a token the send ends in the unknown_error toast and the text stays in the box,
        // so the send after login reuses it.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(str(R.string.unknown_error), toast());
        login();
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The box being emptied marks the end of a successful send.
        waitFor(() -> et.getText().length() == 0);
        assertEquals(str(R.string.send_success), toast());
        // get(0) is the newest comment on the server, which the second check below also relies on.
        assertEquals("好题", server.getComments("q1").get(0).content);
        // A JSON body with a bare '%' is not URL-encoded: the log interceptor must let it through.
        et.setText("100%对");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> et.getText().length() == 0);
        assertEquals(str(R.string.send_success), toast());
        assertEquals("100%对", server.getComments("q1").get(0).content);
    }

    @Test
    public void rateThenUnrate() {
        seed(1);
        DetailFragment f = discuss();
        waitFor(() -> f.commentAdapter != null);
        Comment c = f.commentAdapter.getData().get(0);
        // The click flips rate on the adapter's own Comment object, which the wait polls.
        row(f, 0).findViewById(R.id.tv_rate).performClick();
        waitFor(() -> c.rate);
        // The row is looked up again because the adapter may have rebound it after the change.
        TextView rate = row(f, 0).findViewById(R.id.tv_rate);
        assertTrue(rate.isSelected());
        assertEquals("1", rate.getText().toString());
        assertEquals(1, server.getComments("q1").get(0).rateCount);
        rate.performClick();
        waitFor(() -> !c.rate);
        rate = row(f, 0).findViewById(R.id.tv_rate);
        assertFalse(rate.isSelected());
        assertEquals("0", rate.getText().toString());
        assertEquals(0, server.getComments("q1").get(0).rateCount);
    }

    @Test
    public void reportSucceeds() {
        seed(1);
        DetailFragment f = discuss();
        waitFor(() -> f.commentAdapter != null);
        row(f, 0).findViewById(R.id.tv_report).performClick();
        // Both waits are needed: the report reaching the server, then the success toast that
        // follows it.
        waitFor(() -> server.getReports().size() == 1);
        waitFor(() -> str(R.string.report_success).equals(toast()));
        assertEquals("q1", server.getReports().get(0).qId);
    }

    @Test
    public void feedbackEmptyThenSent() {
        DetailFragment f = discuss();
        f.binding.tvFeedback.performClick();
        // The feedback link starts FeedBackActivity, and that same intent is used to build a real
        // activity so its extras reach the server's feedback record.
        Intent intent = shadowOf(f.requireActivity()).getNextStartedActivity();
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Submitting empty content only toasts and sends nothing.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(str(R.string.feedback_empty), toast());
        ((EditText) a.findViewById(R.id.et_content)).setText("答案有误");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals(str(R.string.feedback_success), toast());
        ApiServer.Feedback fb = server.getFeedbacks().get(0);
        // The feedback carries the question's numeric id as text ("1"), while reports carry its
        // "q1" code.
        assertEquals("1", fb.qId);
        assertEquals("题目", fb.title);
        assertEquals("答案有误", fb.content);
    }

    @Test
    public void feedbackErrorKeepsTheScreen() {
        // Built without an intent, so it carries no question extras.
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("建议");
        // The server is stopped after setup, so the submit fails and the screen must stay open
        // with the unknown_error toast.
        TestUtil.stopServer();
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> str(R.string.unknown_error).equals(toast()));
        assertFalse(a.isFinishing());
    }
}
