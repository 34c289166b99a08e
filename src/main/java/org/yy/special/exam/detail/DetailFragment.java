/*
 * Shows one exam question, lets the user answer it, and offers a paged discussion where users can
 * comment on the question and rate or report comments. newInstance packs the question, type and
 * mode into arguments, and onCreateView reads them back and wires the views, the adapters and the
 * network subscribers. applyAnswerState then sets which answer and discussion views are visible.
 * Answers pass from the selection adapter or the confirm button into recordAnswer, which saves
 * practice and error records in a PracticeStore. EventBus mode and type events re-apply the
 * visibility, and onDestroyView unregisters from EventBus and unsubscribes the network
 * subscribers.
 */
package org.yy.special.exam.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.yy.special.R;
import org.yy.special.base.BaseFragment;
import org.yy.special.base.MAppliction;
import org.yy.special.comment.api.bean.Comment;
import org.yy.special.exam.bean.Question;
import org.yy.special.exam.bean.Selection;
import org.yy.special.fb.FeedBackActivity;

import unnamed.ChineseNumerals;
import unnamed.CommentAdapter;
import unnamed.CommentListSubscriber;
import unnamed.CommentSubscriber;
import unnamed.DisplayUtils;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.EventBusHelper;
import unnamed.FragmentDetailBinding;
import unnamed.HtmlImageGetter;
import unnamed.LoadingCallback;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MCallback;
import unnamed.ModeEvent;
import unnamed.PracticeStore;
import unnamed.QuitDialogListener;
import unnamed.RateSubscriber;
import unnamed.ReportRepository;
import unnamed.SelectionAdapter;
import unnamed.SpHelper;
import unnamed.TypeEvent;
import unnamed.UnrateSubscriber;

/**
 * Holds its state in public mutable fields that the listeners, callbacks and EventBus handlers
 * below all read and write on the same instance.
 */
public class DetailFragment extends BaseFragment {

    /**
     * Set in onCreateView, and every view access in this class goes through it, so no method that
     * touches views may run before that.
     */
    public FragmentDetailBinding binding;// 绑定的布局

    /**
     * Read from the arguments in onCreateView and then changed in place: ensureSelection may add
     * options, and recordAnswer sets the user's answer and practice count.
     */
    public Question question;// 题目信息
    public SelectionAdapter adapter;
    /**
     * Value 1 reveals the correct answer whatever was chosen; value 0 shows it only once an answer
     * is saved. A ModeEvent replaces it.
     */
    public int mode;// 阅读模式
    /**
     * Chooses the branch in recordAnswer and applyAnswerState; a TypeEvent replaces it and re-runs
     * applyAnswerState.
     */
    public int type;// 习题类型
    public PracticeStore practiceStore;

    public LoadService loadService;
    /**
     * Option digits in ascending order with no separator, e.g. "24", built by updateMultiAnswer.
     * applyAnswerState copies the saved answer here, so it can be null; every check uses
     * TextUtils.isEmpty, which treats null as empty.
     */
    public String multiAnswer = "";// 多选答案

    /**
     * Set only by startDiscussion and never cleared, so later calls to setAnswerViewsVisible(true)
     * keep the comment input and list shown instead of the discuss button.
     */
    public boolean startDiscuss = false;
    /**
     * Zero-based comment page: a reload resets it to 0, and load-more raises it before the request
     * and lowers it again on error.
     */
    public int pageIndex;

    /**
     * These five network helpers are created in onCreateView and each one is unsubscribed in
     * onDestroyView.
     */
    public CommentSubscriber commentSubscriber;
    public RateSubscriber rateSubscriber;
    public UnrateSubscriber unrateSubscriber;
    public CommentListSubscriber commentListSubscriber;
    public ReportRepository reportRepository;
    /**
     * Replaced on each non-empty reload; load-more and rating then change its data list in place.
     */
    public CommentAdapter commentAdapter;

    /**
     * Created on first use by showLoadingDialog and reused after that.
     */
    public LoadingDialog loadingDialog;

    /**
     * Reports the chosen comment by its id together with the question's qid, showing the loading
     * dialog until the request ends, then a success or error toast.
     */
    public QuitDialogListener<Comment> reportCallback = new QuitDialogListener<Comment>() {
        @Override
        public void onItemClick(Comment comment) {
            showLoadingDialog();
            reportRepository.report(comment._id, question.getQid(), new MCallback() {
                @Override
                public void onSuccess(Object response) {
                    hideLoadingDialog();
                    DisplayUtils.showToast(R.string.report_success);
                }

                @Override
                public void onError(String message) {
                    hideLoadingDialog();
                    DisplayUtils.showToast(R.string.unknown_error);
                }
            });
        }
    };

    /**
     * Toggles the user's rating of a comment. It needs a non-empty token, and it changes the local
     * flag and count only after the server succeeds.
     */
    public QuitDialogListener<Comment> rateCallback = new QuitDialogListener<Comment>() {
        @Override
        public void onItemClick(Comment comment) {
            if (TextUtils.isEmpty(MAppliction.token)) {
                DisplayUtils.showToast(R.string.unknown_error);
            } else {
                showLoadingDialog();
                // An already-rated comment is unrated; otherwise it is rated.
                if (comment.rate) {
                    unrateSubscriber.unrate(comment._id, new MCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            hideLoadingDialog();
                            // Updates the model to match the server, e.g. rateCount 3 becomes 2.
                            // The row is then redrawn at the comment's index in the adapter's
                            // data.
                            comment.rate = false;
                            comment.rateCount--;
                            commentAdapter.notifyItemChanged(
                                    commentAdapter.getData().indexOf(comment));
                        }

                        @Override
                        public void onError(String message) {
                            hideLoadingDialog();
                            DisplayUtils.showToast(R.string.unknown_error);
                        }
                    });
                } else {
                    rateSubscriber.rate(comment._id, new MCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            hideLoadingDialog();
                            comment.rate = true;
                            // Mirror of the unrate path: rateCount 3 becomes 4 and the row is
                            // redrawn.
                            comment.rateCount++;
                            commentAdapter.notifyItemChanged(
                                    commentAdapter.getData().indexOf(comment));
                        }

                        @Override
                        public void onError(String message) {
                            hideLoadingDialog();
                            DisplayUtils.showToast(R.string.unknown_error);
                        }
                    });
                }
            }
        }
    };

    public SelectionAdapter.Listener selectionListener = new SelectionAdapter.Listener() {
        @Override
        public void onSelect(int which) {
            // The adapter's index starts at zero but answers are stored from one, so a tap on the
            // first option (which 0) gives "1".
            String selection = "" + (which + 1);
            // 多选题先累积答案，其余题型直接作答
            if (question.getType() == 2) {
                updateMultiAnswer(selection);
            } else {
                recordAnswer(selection);
            }
        }
    };

    /**
     * Argument keys written here must match the ones read in onCreateView.
     */
    public static DetailFragment newInstance(Question question, int type, int mode) {
        Logger.log("newInstance " + question.getTitle());
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", question);// 题目
        bundle.putInt("type", type);// 类型
        bundle.putInt("mode", mode);// 阅读模式
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Everything below uses this binding, so it must be inflated first.
        binding = FragmentDetailBinding.inflate(inflater, container, false);
        // 反馈
        binding.tvFeedback.setOnClickListener(v ->
                FeedBackActivity.start(getContext(), question.get_id(), question.getTitle()));
        binding.btnDiscuss.setOnClickListener(v -> startDiscussion());
        // LoadSir wraps the refresh layout. Its retry click shows the loading state and reloads
        // page 0.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            onReloadRequested();
        });
        // Pull-down reloads from page 0; pull-up fetches the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onReloadRequested();
            }
        });
        // Commits the multi-choice answer collected by updateMultiAnswer and then hides the
        // button. An empty selection only shows a toast.
        binding.btnConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(multiAnswer)) {
                DisplayUtils.showToast(R.string.please_select_item_first);
            } else {
                recordAnswer(multiAnswer);
                binding.btnConfirm.setVisibility(View.GONE);
            }
        });

        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Practice and error records are kept per subject, using the subject id saved in shared
        // preferences.
        practiceStore = new PracticeStore(SpHelper.getInt("subject_id"));
        question = getArguments().getParcelable("question");
        // Must run before the SelectionAdapter is built so that a question without options gets
        // the two right and wrong options.
        ensureSelection(question);
        type = getArguments().getInt("type");
        mode = getArguments().getInt("mode");
        // Type 2 hides the feedback link; every other type keeps it.
        if (type == 2) {
            binding.tvFeedback.setVisibility(View.GONE);
        }
        // 题目
        binding.tvTitle.setHtml(question.getTitle(), new HtmlImageGetter(getContext(), binding.tvTitle));
        // On the IME send action it needs a token and non-blank text. Returning true only when a
        // comment is submitted lets the keyboard handle every other case. Success clears the input
        // but does not reload the list.
        binding.etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(MAppliction.token)) {
                    DisplayUtils.showToast(R.string.unknown_error);
                    return false;
                }
                String comment = binding.etComment.getText().toString();
                if (!TextUtils.isEmpty(comment.trim())) {
                    showLoadingDialog();
                    commentSubscriber.submit(question.getQid(), comment.trim(),
                            new MCallback<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    DisplayUtils.showToast(R.string.send_success);
                                    hideLoadingDialog();
                                    binding.etComment.setText("");
                                }

                                @Override
                                public void onError(String message) {
                                    DisplayUtils.showToast(R.string.unknown_error);
                                    hideLoadingDialog();
                                }
                            });
                    return true;
                }
                DisplayUtils.showToast(R.string.should_not_empty);
            }
            return false;
        });
        // The answer line shows the correct answer in readable form from formatAnswer, e.g. "1" on
        // a judge question becomes the "right" string.
        String answer = String.format(getString(R.string.right_answer),
                formatAnswer(question.getAnswer(), question.getType()));
        binding.tvAnswer.setText(answer);
        // Question types other than 0, 1 and 2 leave the type label as inflated.
        switch (question.getType()) {
            case 0:
                binding.tvType.setText(R.string.judge); break;
            case 1:
                binding.tvType.setText(R.string.single_selection); break;
            case 2:
                binding.tvType.setText(R.string.multi_selection); break;
        }
        binding.rvSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectionAdapter(question.getSelection(),
                question.getAnswer(), selectionListener);
        binding.rvSelection.setAdapter(adapter);

        // 订阅
        commentSubscriber = new CommentSubscriber();
        // The subscribers are created after the listeners are attached; those listeners use them
        // only on later user actions.
        rateSubscriber = new RateSubscriber();
        unrateSubscriber = new UnrateSubscriber();
        commentListSubscriber = new CommentListSubscriber();
        reportRepository = new ReportRepository();
        // 初始化
        pageIndex = 0;
        // Must run after adapter and loadService exist, because it calls adapter.setAnswer and
        // setAnswerViewsVisible.
        applyAnswerState();
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers receive events
        // only while the view exists.
        EventBusHelper.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * 记录答案
     */
    public final void recordAnswer(String answer) {
        // Types 0, 1, 4 and 7 save the answer, reveal the result, set the practice count to 1 and
        // persist it. Type 2 stores the answer without revealing it and tells the host, which must
        // be a DetailActivity or the cast throws. Any other type skips both branches.
        switch (type) {
            case 0:
            case 1:
            case 4:
            case 7:
                question.setYourAnswer(answer);
                setAnswerViewsVisible(true);
                adapter.setAnswer(answer, true);
                question.setPractice_times(1);
                practiceStore.savePractice(question);
                break;
            case 2:
                question.setYourAnswer(answer);
                adapter.setAnswer(answer, false);
                ((DetailActivity) getActivity()).onQuestionAnswered();
                break;
        }
        // Runs for every type. It is an exact string comparison: a match removes any error record
        // for this question, and a mismatch adds one with the given answer, the level and the
        // current time.
        if (question.getAnswer().equals(answer)) {
            practiceStore.removeError(question.get_id());
        } else {
            org.yy.special.exam.bean.Error mistake = new org.yy.special.exam.bean.Error();
            mistake.setQid(question.get_id());
            mistake.setAnswer(answer);
            mistake.setLevel(question.getLevel());
            mistake.setTime(System.currentTimeMillis());
            practiceStore.addError(mistake);
        }
    }

    /**
     * 格式化答案
     */
    public final String formatAnswer(String answer, int questionType) {
        // Null or empty gives "". A parse or index failure in the cases below also leaves "",
        // because formatted starts as "".
        if (TextUtils.isEmpty(answer)) {
            return "";
        }
        String formatted = "";
        // Judge questions map "1" to the right string and "2" to the wrong string; any other value
        // is shown as given.
        switch (questionType) {
            case 0:
                if ("1".equals(answer)) {
                    formatted = getString(R.string.right);
                } else if ("2".equals(answer)) {
                    formatted = getString(R.string.wrong);
                } else {
                    formatted = answer;
                }
                break;
            // Single choice maps the one-based option to its label, e.g. "3" becomes LABELS[2]. A
            // non-number or an out-of-range value is caught and leaves "".
            case 1:
                try {
                    formatted = ChineseNumerals.LABELS[Integer.parseInt(answer) - 1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A parse or index failure inside formatMultiAnswer is caught here, leaving "".
            case 2:
                try {
                    formatted = formatMultiAnswer(answer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                formatted = answer;
                break;
        }
        return formatted;
    }

    /**
     * 初始化答案相关状态
     */
    public final void applyAnswerState() {
        // Seeds the in-progress multi-choice answer from the saved one, so reopening keeps earlier
        // picks.
        multiAnswer = question.getYourAnswer();
        // Sets three things for each type: whether the adapter shows the correct answer, whether
        // the answer and discussion views are visible, and whether the confirm button is shown.
        // Type values not listed leave the views as they are.
        switch (type) {
            case 0:
            case 1:
                // Mode 1 reveals the correct answer with no user answer marked. Otherwise the
                // result is revealed only if an answer is saved, and the confirm button appears
                // only for an unanswered multi-choice question.
                if (mode == 1) {
                    adapter.setAnswer(null, true);
                    setAnswerViewsVisible(true);
                    binding.btnConfirm.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(question.getYourAnswer())) {
                        adapter.setAnswer(null, false);
                        setAnswerViewsVisible(false);
                        binding.btnConfirm.setVisibility(question.getType() == 2 ?
                                View.VISIBLE : View.GONE);
                    } else {
                        adapter.setAnswer(question.getYourAnswer(), true);
                        setAnswerViewsVisible(true);
                        binding.btnConfirm.setVisibility(View.GONE);
                    }
                }
                break;
            // Type 2 marks the current picks without revealing the answer and keeps the confirm
            // button for multi-choice questions.
            case 2:
                adapter.setAnswer(multiAnswer, false);
                setAnswerViewsVisible(false);
                binding.btnConfirm.setVisibility(question.getType() == 2 ?
                        View.VISIBLE : View.GONE);
                break;
            // Type 3 always reveals the result alongside the saved answer.
            case 3:
                adapter.setAnswer(multiAnswer, true);
                setAnswerViewsVisible(true);
                binding.btnConfirm.setVisibility(View.GONE);
                break;
            // Types 4 and 7 use the saved answer to decide, ignoring mode.
            case 4:
            case 7:
                if (TextUtils.isEmpty(question.getYourAnswer())) {
                    adapter.setAnswer(null, false);
                    setAnswerViewsVisible(false);
                    binding.btnConfirm.setVisibility(question.getType() == 2 ?
                            View.VISIBLE : View.GONE);
                } else {
                    adapter.setAnswer(multiAnswer, true);
                    setAnswerViewsVisible(true);
                    binding.btnConfirm.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 将多选答案的每一位数字转换为对应的选项标签
     */
    public final String formatMultiAnswer(String answer) {
        // Commas are removed and the digits are read from the right, each one putting its label in
        // front. For example, "1,3" becomes 13, giving LABELS[2] and then LABELS[0] placed before
        // it. The loop ends when a digit is 0, and a non-number throws a NumberFormatException for
        // formatAnswer to catch.
        String result = "";
        int digits = Integer.parseInt(answer.replaceAll(",", ""));
        int digit = 0;
        while ((digit = digits % 10) > 0) {
            result = ChineseNumerals.LABELS[digit - 1] + result;
            digits /= 10;
        }
        return result;
    }

    /**
     * 选中则按顺序插入多选答案，已选中则移除
     */
    public final void updateMultiAnswer(String option) {
        // The first pick becomes the whole answer.
        if (TextUtils.isEmpty(multiAnswer)) {
            multiAnswer = option;
        } else {
            // Picking an option already present removes it, e.g. "24" with "2" gives "4". Removing
            // the last one leaves "", which the isEmpty check treats as no answer.
            if (multiAnswer.contains(option)) {
                multiAnswer = multiAnswer.replace(option, "");
            } else {
                // Inserts the new digit in ascending order. Character.MAX_VALUE, above every digit,
                // marks it as already placed.
                // Example: "24" with "3" gives "234", and "24" with "5" is appended to give "245".
                char currentChar = option.charAt(0);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < multiAnswer.length(); i++) {
                    if (currentChar < multiAnswer.charAt(i)) {
                        builder.append(currentChar);
                        currentChar = Character.MAX_VALUE;
                    }
                    builder.append(multiAnswer.charAt(i));
                }
                if (currentChar != Character.MAX_VALUE) {
                    builder.append(currentChar);
                }
                multiAnswer = builder.toString();
            }
        }
        Logger.log("updateMultiAnswer answer:" + option + ",total:" + multiAnswer);
        // Shows the picks without revealing the correct answer, which happens only after the
        // confirm button is pressed.
        adapter.setAnswer(multiAnswer, false);
    }

    /**
     * 答案相关视图是否可见
     */
    public final void setAnswerViewsVisible(boolean visible) {
        // Shows the answer and its title. The discussion area then shows either the discuss button
        // or the comment input and list, depending on startDiscuss. Hiding always hides all of
        // them.
        if (visible) {
            binding.tvAnswer.setVisibility(View.VISIBLE);
            binding.tvAnswerTitle.setVisibility(View.VISIBLE);
            if (startDiscuss) {
                binding.btnDiscuss.setVisibility(View.GONE);
                binding.etComment.setVisibility(View.VISIBLE);
                loadService.getLoadLayout().setVisibility(View.VISIBLE);
            } else {
                binding.btnDiscuss.setVisibility(View.VISIBLE);
                binding.etComment.setVisibility(View.GONE);
                loadService.getLoadLayout().setVisibility(View.GONE);
            }
        } else {
            binding.tvAnswer.setVisibility(View.GONE);
            binding.tvAnswerTitle.setVisibility(View.GONE);
            binding.btnDiscuss.setVisibility(View.GONE);
            binding.etComment.setVisibility(View.GONE);
            loadService.getLoadLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 确保Selection不为空
     */
    public final void ensureSelection(Question question) {
        // Only a question with no selection is changed. It gets mode 1 and the two right and wrong
        // options, matching the judge mapping in formatAnswer.
        if (question.getSelection() == null) {
            Selection selection = new Selection();
            selection.setMode(1);
            selection.setSelections(new ArrayList<String>() {
                {
                    add(DisplayUtils.getString(R.string.right));
                    add(DisplayUtils.getString(R.string.wrong));
                }
            });
            question.setSelection(selection);
        }
    }

    /**
     * 加载下一页讨论
     */
    public final void onLoadMoreRequested() {
        // Raises the page before the request; the error path lowers it so a retry asks for the
        // same page.
        pageIndex++;
        commentListSubscriber.load(question.getQid(), pageIndex,
                10, new MCallback<List<Comment>>() {
                    @Override
                    public void onSuccess(List<Comment> comments) {
                        if (comments != null && !comments.isEmpty()) {
                            commentAdapter.getData().addAll(comments);
                            // The new rows are inserted after the old ones, e.g. 10 existing plus
                            // 10 loaded gives a start of 20 - 10 = 10 and a count of 10.
                            commentAdapter.notifyItemRangeInserted(
                                    commentAdapter.getData().size() - comments.size(),
                                    comments.size());
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            // An empty or null page turns off further load-more.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        pageIndex--;
                        DisplayUtils.showToast(R.string.unknown_error);
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 重新载入
     */
    public final void onReloadRequested() {
        // Always requests page 0 with a page size of 10. A non-empty result replaces the adapter,
        // an empty one shows the empty state and a failure shows the error state, and every path
        // ends the refresh animation.
        pageIndex = 0;
        commentListSubscriber.load(question.getQid(), pageIndex,
                10, new MCallback<List<Comment>>() {
                    @Override
                    public void onSuccess(List<Comment> comments) {
                        if (comments != null && !comments.isEmpty()) {
                            commentAdapter = new CommentAdapter(comments,
                                    rateCallback, reportCallback);
                            binding.rvComment.setAdapter(commentAdapter);
                            loadService.showSuccess();
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            loadService.showCallback(EmptyCallback.class);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        loadService.showCallback(ErrorCallback.class);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 显示并刷新讨论列表
     */
    public final void startDiscussion() {
        // Sets the flag before loading so that later visibility updates keep the discussion shown,
        // then reveals the input and list right away.
        startDiscuss = true;
        onReloadRequested();
        binding.btnDiscuss.setVisibility(View.GONE);
        binding.etComment.setVisibility(View.VISIBLE);
        loadService.getLoadLayout().setVisibility(View.VISIBLE);
    }

    public final void showLoadingDialog() {
        // Creates the dialog once and then reuses it for every later request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public final void hideLoadingDialog() {
        // Guards against a dialog that was never created or is already dismissed, since the
        // network callbacks call this on every outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 阅读模式改变回调
     */
    @Subscribe
    public void modeChanged(ModeEvent modeEvent) {
        // Only modes 0 and 1 change views, and neither looks at type, unlike applyAnswerState. Any
        // other value is stored with no visible change.
        mode = modeEvent.mode;
        switch (mode) {
            case 0:
                if (TextUtils.isEmpty(question.getYourAnswer())) {
                    adapter.setAnswer(null, false);
                    setAnswerViewsVisible(false);
                    binding.btnConfirm.setVisibility(question.getType() == 2 ?
                            View.VISIBLE : View.GONE);
                } else {
                    adapter.setAnswer(question.getYourAnswer(), true);
                    setAnswerViewsVisible(true);
                    binding.btnConfirm.setVisibility(View.GONE);
                }
                break;
            case 1:
                adapter.setAnswer(null, true);
                setAnswerViewsVisible(true);
                binding.btnConfirm.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 习题类型改变回调
     */
    @Subscribe
    public void typeChanged(TypeEvent typeEvent) {
        // Re-runs the full per-type setup with the new type and the current mode.
        type = typeEvent.type;
        applyAnswerState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery and pending requests so their callbacks no longer reach this
        // fragment's views.
        EventBusHelper.getDefault().unregister(this);
        commentListSubscriber.onUnsubscribe();
        commentSubscriber.onUnsubscribe();
        rateSubscriber.onUnsubscribe();
        unrateSubscriber.onUnsubscribe();
        reportRepository.onUnsubscribe();
    }

}
