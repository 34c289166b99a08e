/*
 * Collects free-text feedback, shows a live character count and sends the text through
 * FeedBackRepository. Started through start(), it also carries a question id and title; the
 * question_id extra then switches the screen title and hint and fills qId and title, which
 * otherwise stay null. submit() trims the text and refuses empty input, then shows a loading state
 * that either callback hides. onDestroy passes the end of the screen on to the repository.
 */
package org.yy.special.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.yy.special.R;
import org.yy.special.base.BaseActivity;

import unnamed.DisplayUtils;
import unnamed.FeedBackRepository;
import unnamed.MCallback;

/**
 * Sends feedback of up to 500 characters, about a question when started with one (error report)
 * or about the app.
 */
public class FeedBackActivity extends BaseActivity {

    public EditText etContent;
    public TextView tvNum;
    public FeedBackRepository repository;
    /**
     * Null for general feedback; for a question it holds the long id as decimal text.
     */
    public String qId;
    public String title;

    /**
     * Feedback about one question: its id and title travel with the text.
     */
    public static void start(Context context, long questionId, String title) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("question_id", questionId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        etContent = findViewById(R.id.et_content);
        tvNum = findViewById(R.id.tv_num);
        if (getIntent().hasExtra("question_id")) {
            // hasExtra was checked first, so the default 0 is never used; an id of 1234 is sent as
            // "1234".
            qId = String.valueOf(getIntent().getLongExtra("question_id", 0));
            title = getIntent().getStringExtra("title");
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.error_feedback);
            etContent.setHint(R.string.error_fb_hint);
        }
        // Set to 0 here because the watcher fires only on later edits.
        tvNum.setText(getString(R.string.text_num_of_500, 0));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, spaces included, while submit trims. With surrounding
                // spaces, the shown number can therefore be larger than what is sent.
                tvNum.setText(getString(R.string.text_num_of_500, s.length()));
            }
        });
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        // Created at the end of onCreate; clicks and onDestroy both come later, so submit and
        // onDestroy always find it set.
        repository = new FeedBackRepository();
    }

    public void submit() {
        String content = etContent.getText().toString().trim();
        // Text made only of spaces trims to empty. It is refused with a toast before any loading
        // state or request.
        if (TextUtils.isEmpty(content)) {
            DisplayUtils.showToast(R.string.feedback_empty);
            return;
        }
        showLoading();
        // qId and title go out as null for general feedback. On success the screen closes. On
        // error it stays open with the text kept and shows a generic message rather than the one
        // passed in.
        repository.add(qId, title, content, new MCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                DisplayUtils.showToast(R.string.feedback_success);
                finish();
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                DisplayUtils.showToast(R.string.unknown_error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on the repository created in onCreate.
        repository.onUnsubscribe();
    }
}
