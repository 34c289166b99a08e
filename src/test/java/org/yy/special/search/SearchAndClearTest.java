/*
 * Checks that searching and clearing records stay within the current subject. setUp sets
 * subject_id to 1, while subject 2's questions and records sit in the same database. A search
 * fills SearchKeyActivity's adapter or swaps the list for the empty view. Clearing is reached
 * through the main page's menu list and a confirm dialog, and the DAO is queried afterwards. The
 * last test round-trips a Selection through QuestionDao after detaching cached entities, so the
 * load reads the stored form.
 */
package org.yy.special.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.special.KeyActivity;
import org.yy.special.R;
import org.yy.special.TestUtil;
import org.yy.special.exam.KeyFragment;
import org.yy.special.exam.bean.Error;
import org.yy.special.exam.bean.Exam;
import org.yy.special.exam.bean.Question;
import org.yy.special.exam.bean.Selection;
import org.yy.special.greendao.QuestionDao;

import unnamed.DaoSession;
import unnamed.DisplayUtils;
import unnamed.QuestionItem;
import unnamed.SdkManager;
import unnamed.SearchAdapter;
import unnamed.SpHelper;

/**
 * The question bank of subjects 1 and 2: searching it, clearing records, and QuestionDao.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndClearTest {
    private ActivityController<?> controller;
    private DaoSession dao;

    @Before
    public void setUp() {
        SpHelper.putInt("subject_id", 1);
        dao = SdkManager.getInstance().getDaoSession();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // stopServer does nothing when no server was started, so tests that start none are covered
        // too.
        TestUtil.stopServer();
    }

    private SearchKeyActivity search(SearchKeyActivity activity, String key) {
        activity.binding.input.setText(key);
        activity.binding.action.performClick();
        return activity;
    }

    @Test
    public void searchListsCurrentSubjectOrEmptyView() {
        controller = Robolectric.buildActivity(SearchKeyActivity.class).setup();
        SearchKeyActivity activity = search((SearchKeyActivity) controller.get(), "绝缘");
        // Subject 2 has two 绝缘 questions as well.
        assertEquals(2, activity.adapter.getItemCount());
        for (QuestionItem item : activity.adapter.data) {
            assertEquals(1, item.question.level);
            assertTrue(item.question.title.contains("绝缘"));
        }
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // The holder is built and bound by hand, so the click does not depend on the RecyclerView
        // laying out rows.
        SearchAdapter.ViewHolder row = activity.adapter.createViewHolder(activity.binding.recyclerView, 0);
        activity.adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        // The click starts a page carrying the tapped question's _id under question_id; the -1
        // default would mean the extra is missing.
        assertEquals(activity.adapter.data.get(1).question._id,
                shadowOf(activity).getNextStartedActivity().getLongExtra("question_id", -1));

        // A key with no match in subject 1 swaps the list for the empty view.
        search(activity, "锅炉");
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void clearingKeepsOtherSubjectsRecords() {
        TestUtil.startServer();
        for (int level = 1; level <= 2; level++) {
            // One exam and one error per subject, so clearing subject 1 must leave exactly one of
            // each, both from level 2.
            dao.getExamDao().insert(new Exam(null, 1L, 60, 90, level));
            // Questions 1 and 13 are the first of subjects 1 and 2.
            dao.getErrorDao().insert(new Error(null, 1L, level, "2", level == 1 ? 1 : 13));
        }
        controller = Robolectric.buildActivity(KeyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        KeyFragment fragment = (KeyFragment) ((KeyActivity) controller.get())
                .getSupportFragmentManager().findFragmentById(R.id.content);
        // 11: reset_answer_record
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Records are cleared only once the dialog's confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertEquals(DisplayUtils.getString(R.string.record_cleared), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getExamDao().loadAll().size());
        assertEquals(2, dao.getExamDao().loadAll().get(0).level);
        assertEquals(1, dao.getErrorDao().loadAll().size());
        // getQuestion resolves the error's question, whose level shows that the row left is
        // subject 2's question 13.
        assertEquals(2, dao.getErrorDao().loadAll().get(0).getQuestion().level);
    }

    @Test
    public void selectionSurvivesQuestionDao() {
        QuestionDao questions = dao.getQuestionDao();
        Selection selection = new Selection();
        // A multiple-choice Selection with two options, stored on a new question with id 100.
        selection.setMode(2);
        selection.setSelections(Arrays.asList("停电", "验电"));
        questions.insert(new Question(100, "9001", "停电检修", "12", 3, 0, selection, 2));
        // detachAll empties greenDAO's identity scope, so load reads and converts the stored row
        // instead of returning the inserted object.
        questions.detachAll();

        Selection loaded = questions.load(100L).getSelection();
        assertEquals(2, loaded.getMode());
        assertEquals(Arrays.asList("停电", "验电"), loaded.getSelections());
        // True/false questions keep no list.
        assertNull(questions.load(1L).getSelection());
    }
}
