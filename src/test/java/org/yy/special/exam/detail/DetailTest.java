/*
 * Drives DetailActivity in its several modes over subject 1's sample questions and checks what the
 * screens show against the rows the DAO stores. The intent extra type chooses the screen: 1 for
 * sequence practice, 0 for collected questions, 7 for the mock exam. The presenter's getMode
 * reports a separate code: type 7 gives mode 2, a reviewed exam gives 3, and error practice gives
 * 7. Every built activity is kept in controllers so tearDown can destroy it. page and answer read
 * the current DetailFragment and tap its option rows after forcing a layout.
 */
package org.yy.special.exam.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.yy.special.KeyActivity;
import org.yy.special.R;
import org.yy.special.exam.KeyFragment;
import org.yy.special.exam.bean.Exam;
import org.yy.special.exam.report.ReportActivity;
import org.yy.special.greendao.ErrorDao;

import unnamed.DaoSession;
import unnamed.ResultDialog;
import unnamed.SdkManager;
import unnamed.SpHelper;
import unnamed.TipDialog;

/**
 * Practising and the mock exam on the sample questions of subject 1.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private DaoSession dao;

    @Before
    public void setUp() {
        // The subject title also serves as the SpHelper key for the saved sequence position, as
        // sequencePracticeOffersToResume checks.
        SpHelper.putInt("subject_id", 1);
        SpHelper.putString("subject_title", "低压电工作业");
        dao = SdkManager.getInstance().getDaoSession();
    }

    @After
    public void tearDown() {
        // Destroyed pages leave the event bus.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private DetailActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        ActivityController<DetailActivity> c = Robolectric.buildActivity(DetailActivity.class,
                intent.putExtra("type", type)).setup();
        controllers.add(c);
        // Runs what activity creation posted to the main looper before the page is read.
        idle();
        return c.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page on screen. */
    private static DetailFragment page(DetailActivity a) {
        idle();
        // The cast relies on the pager adapter returning the DetailFragment for the current item.
        return (DetailFragment) a.pagerAdapter.instantiateItem(a.binding.viewPager,
                a.binding.viewPager.getCurrentItem());
    }

    /** Taps the options of the answer digits, then confirms a multiple choice. */
    private static void answer(DetailFragment f, String digits) {
        for (char c : digits.toCharArray()) {
            // The options list is measured and laid out before every tap, because it has no size
            // otherwise and a tap may rebind rows.
            f.binding.rvSelection.measure(0, 0);
            f.binding.rvSelection.layout(0, 0, 1000, 1000);
            // The digit is mapped to an adapter position: '1' becomes 0 and '4' becomes 3.
            RecyclerView.ViewHolder row = f.binding.rvSelection.findViewHolderForAdapterPosition(c - '1');
            row.itemView.performClick();
        }
        // Type 2 questions are multiple choice and take the answer only on confirm; the others
        // take it on the tap.
        if (f.question.getType() == 2) {
            f.binding.btnConfirm.performClick();
        }
    }

    private long errors(long qid) {
        return dao.getErrorDao().queryBuilder()
                .where(ErrorDao.Properties.Qid.eq(qid)).count();
    }

    @Test
    public void errorPracticeClearsAMistakeAnsweredRight() {
        // Practice opens at question 1, whose right answer is 1, so tapping 2 reveals the answer
        // and stores one Error row.
        DetailFragment f = page(open(1));
        assertEquals(1, f.question.get_id());
        answer(f, "2");
        assertEquals(View.VISIBLE, f.binding.tvAnswer.getVisibility());
        assertEquals(1, errors(1));
        // Revealed: a second tap changes nothing.
        answer(f, "1");
        // The second tap neither overwrote the stored answer nor raised practice_times above 1.
        assertEquals("2", f.question.getYourAnswer());
        assertEquals(1, dao.getQuestionDao().load(1L).getPractice_times());

        // The main page's error item (position 2) opens error practice.
        ActivityController<KeyActivity> main = Robolectric.buildActivity(KeyActivity.class).setup();
        controllers.add(main);
        idle();
        KeyFragment key = (KeyFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content);
        // The click only starts an intent, which is then built into a real DetailActivity to
        // follow the navigation.
        key.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<DetailActivity> c = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        controllers.add(c);
        assertEquals(7, c.get().presenter.getMode());
        DetailFragment again = page(c.get());
        assertEquals(1, again.question.get_id());
        // Error practice shows question 1 unanswered even though it was answered earlier.
        assertEquals(View.GONE, again.binding.tvAnswer.getVisibility());
        answer(again, "1");
        assertEquals(View.VISIBLE, again.binding.tvAnswer.getVisibility());
        // Answering the right option in error practice deletes the Error row.
        assertEquals(0, errors(1));
    }

    @Test
    public void multipleChoiceIsConfirmed() {
        DetailActivity a = open(1);
        // selectQuestion takes a zero-based index: 9 shows the tenth question, id 10, which
        // errors(10) checks.
        a.presenter.selectQuestion(9);
        DetailFragment f = page(a);
        assertEquals("124", f.question.getAnswer());
        assertEquals(View.VISIBLE, f.binding.btnConfirm.getVisibility());
        answer(f, "412");
        // Tapped as 4, 1, 2, the answer is still stored as 124; it matches the key, so no Error
        // row is written.
        assertEquals("124", f.question.getYourAnswer());
        assertEquals(View.GONE, f.binding.btnConfirm.getVisibility());
        assertEquals(View.VISIBLE, f.binding.tvAnswer.getVisibility());
        assertEquals(0, errors(10));
    }

    @Test
    public void collectAndUncollect() {
        DetailActivity a = open(1);
        a.binding.collectButton.performClick();
        assertTrue(a.binding.collectIcon.isSelected());
        // The collection lives in the DAO, so the collection screen opened next sees it.
        assertEquals(1, dao.getCollectionDao().count());

        DetailActivity collected = open(0);
        // Type 0 lists only collected questions, here just question 1.
        assertEquals(1, collected.pagerAdapter.getCount());
        assertEquals(1, page(collected).question.get_id());
        assertTrue(collected.binding.collectIcon.isSelected());
        collected.binding.collectButton.performClick();
        assertFalse(collected.binding.collectIcon.isSelected());
        assertEquals(0, dao.getCollectionDao().count());
    }

    @Test
    public void emptyCollectionShowsEmptyState() {
        DetailActivity a = open(0);
        assertEquals(View.VISIBLE, a.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.binding.viewPager.getVisibility());
    }

    @Test
    public void mockExamIsScoredStoredAndReviewed() {
        DetailActivity a = open(7);
        // Extra type 7 becomes presenter mode 2, the exam.
        assertEquals(2, a.presenter.getMode());
        assertEquals(View.VISIBLE, a.binding.commitButton.getVisibility());
        int n = a.pagerAdapter.getCount();
        assertEquals(12, n);
        int right = 0;
        for (int i = 0; i < n; i++) {
            DetailFragment f = page(a);
            // No next button is pressed, so this index check proves the pager moves on by itself
            // after each answer.
            assertEquals(i, a.binding.viewPager.getCurrentItem());
            String answer = f.question.getAnswer();
            // Every third question (i = 0, 3, 6, 9) is answered wrong by swapping 1 and 2, so
            // right ends at 8.
            if (i % 3 == 0) {
                answer = "1".equals(answer) ? "2" : "1";
            } else {
                right++;
            }
            answer(f, answer);
            // The exam hides the answer.
            assertEquals(View.GONE, f.binding.tvAnswer.getVisibility());
        }
        a.binding.commitButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResultDialog);
        List<Exam> exams = dao.getExamDao().loadAll();
        assertEquals(1, exams.size());
        // The score is integer percent: 8 * 100 / 12 = 66, truncated.
        assertEquals(right * 100 / n, exams.get(0).getPerformance());
        // The exam's level is the subject_id set in setUp.
        assertEquals(1, exams.get(0).getLevel());

        // Review switches the presenter to mode 3 and shows the answers again.
        dialog.findViewById(R.id.btn_review).performClick();
        idle();
        assertEquals(3, a.presenter.getMode());
        assertEquals(View.VISIBLE, page(a).binding.tvAnswer.getVisibility());
    }

    @Test
    public void leavingTheExamAsksFirst() {
        DetailActivity a = open(7);
        // Back during the exam only opens a confirm dialog; the activity finishes after the
        // positive button.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sequencePracticeOffersToResume() {
        DetailActivity a = open(1);
        // Two next presses move to index 2, which is saved under the subject title key.
        a.binding.nextButton.performClick();
        a.binding.nextButton.performClick();
        assertEquals(2, SpHelper.getInt("低压电工作业"));

        DetailActivity again = open(1);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog);
        // Accepting the resume tip jumps to index 2; the sheet title counts from 1, hence 3/12.
        tip.findViewById(R.id.btn_ok).performClick();
        assertEquals(2, again.binding.viewPager.getCurrentItem());
        assertEquals("3/12", again.binding.sheetTitle.getText().toString());
    }

    @Test
    public void reportListsStoredExams() {
        dao.getExamDao().insert(new Exam(null, 1000L, 75, 80, 1));
        dao.getExamDao().insert(new Exam(null, 2000L, 90, 60, 1));
        dao.getExamDao().insert(new Exam(null, 3000L, 90, 10, 2));
        ActivityController<ReportActivity> c = Robolectric.buildActivity(ReportActivity.class).setup();
        controllers.add(c);
        ReportActivity r = c.get();
        // Only level 1 rows count: the highest of 80 and 60 is 80, and the average is (80 + 60) /
        // 2 = 70; the level 2 row scoring 10 is left out.
        assertEquals("最高分：80", ((TextView) r.findViewById(R.id.tv_highest)).getText().toString());
        assertEquals("平均分：70", ((TextView) r.findViewById(R.id.tv_average)).getText().toString());
        RecyclerView list = r.findViewById(R.id.rv_exam);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The list shows the two level 1 exams only.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The row inserted later (time 2000) comes first, with score 60, and its 90 is shown as
        // 1:30 in minutes and seconds.
        assertEquals("60分", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("1:30", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
    }
}
