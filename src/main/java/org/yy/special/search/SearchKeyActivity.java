/*
 * Searches the current subject's stored questions by title and lists the matches. The input's text
 * sets what the action button does: with no text it finishes the activity, with text it searches.
 * A search starts from the keyboard's search action or the button, trims the key, queries the
 * greenDAO question table on the calling thread and swaps between the list and the empty view. The
 * DAO session and subject id are loaded at the end of onCreate and read by every search.
 */
package org.yy.special.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.special.R;
import org.yy.special.base.BaseActivity;
import org.yy.special.exam.bean.Question;
import org.yy.special.greendao.QuestionDao;

import unnamed.ActivitySearchKeyBinding;
import unnamed.DaoSession;
import unnamed.EventTracker;
import unnamed.QuestionItem;
import unnamed.SdkManager;
import unnamed.SearchAdapter;
import unnamed.SpHelper;

public class SearchKeyActivity extends BaseActivity {
    public ActivitySearchKeyBinding binding;
    public SearchAdapter adapter;
    public DaoSession daoSession;
    /**
     * Read once from preferences in onCreate, so a subject change made elsewhere while this screen
     * is open is not seen.
     */
    public int subjectId;

    /**
     * Matches rows whose Level equals subjectId and whose Title contains the key: "valve" becomes
     * the pattern "%valve%". A % or _ in the key keeps its LIKE meaning.
     */
    public final void searchQuestions(String title) {
        QueryBuilder<Question> queryBuilder = daoSession.getQuestionDao().queryBuilder();
        queryBuilder.where(QuestionDao.Properties.Level.eq(subjectId),
                QuestionDao.Properties.Title.like("%" + title + "%"));

        List<Question> list = queryBuilder.list();
        List<QuestionItem> data = new ArrayList<>();
        for (Question e : list) {
            data.add(new QuestionItem(e, 0));
        }
        // The whole adapter list is replaced and redrawn on each search; the previous results are
        // not kept.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty view and the list is visible after each search.
        if (data.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Tracked after every search, including ones with no results.
        EventTracker.getInstance().trackSearch(title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchKeyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button label and clear icon follow the text,
                // including after the clear button empties it.
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.action.setText(R.string.cancel);
                    binding.clear.setVisibility(View.GONE);
                } else {
                    binding.action.setText(R.string.search);
                    binding.clear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.input.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the IME search action is handled; returning false leaves other actions and
            // empty input to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = binding.input.getText().toString();
                // Whitespace-only text is not empty here, so it is searched as "" after trimming,
                // giving "%%", which lists every question of the subject.
                if (!TextUtils.isEmpty(key)) {
                    searchQuestions(key.trim());
                    return true;
                }
            }
            return false;
        });
        binding.input.requestFocus();

        binding.clear.setOnClickListener(v -> {
            // Emptying the text fires the watcher above, which turns the button back to cancel and
            // hides this clear icon.
            binding.input.setText("");
        });

        binding.action.setOnClickListener(v -> {
            String key = binding.input.getText().toString();
            if (TextUtils.isEmpty(key)) {
                // With no text the button reads cancel, so a click closes the screen.
                finish();
            } else {
                searchQuestions(key.trim());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Set last; the listeners that call searchQuestions only fire after onCreate, by which
        // point both fields are ready.
        daoSession = SdkManager.getInstance().getDaoSession();
        subjectId = SpHelper.getInt("subject_id");
    }
}
