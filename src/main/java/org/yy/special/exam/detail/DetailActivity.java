/*
 * Shows a set of questions in a ViewPager and hands every user action to a DetailPresenter, which
 * calls back through the DetailView methods here to update the screen. The launch extras decide
 * which presenter constructor runs: a non-negative question_id selects the single-question form,
 * and otherwise the integer type is used. Two separate mode values are in play. The local mode
 * field holds the practice or study toggle and is broadcast as a ModeEvent. presenter.getMode()
 * decides exam-specific behaviour, such as the confirmation on back and saving the page position.
 * Dialogs and the answer card are kept in fields so that a new one can replace an old one.
 */
package org.yy.special.exam.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.yy.special.R;
import org.yy.special.base.BaseActivity;
import org.yy.special.exam.bean.Question;

import unnamed.AnswerCardPopup;
import unnamed.DetailPresenter;
import unnamed.DetailPresenterImpl;
import unnamed.DetailView;
import unnamed.EventBusHelper;
import unnamed.ExamPagerBinding;
import unnamed.Logger;
import unnamed.ModeEvent;
import unnamed.OnQuestionSelectedListener;
import unnamed.QuestionPagerAdapter;
import unnamed.ResultDialog;
import unnamed.SpHelper;
import unnamed.TipDialog;

public class DetailActivity extends BaseActivity implements DetailView {
    public ExamPagerBinding binding;
    public DetailPresenter presenter;
    /**
     * Set to null after it is dismissed through dialogClickListener or showResultDialog.
     */
    public TipDialog tipDialog;
    public ResultDialog resultDialog;
    public AnswerCardPopup answerCard;
    public QuestionPagerAdapter pagerAdapter;
    // 0 = practice, 1 = study
    public int mode = 0;

    /**
     * Clears the field before notifying the presenter, so showResultDialog later finds no tip
     * dialog to dismiss.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (tipDialog != null) {
                tipDialog.dismiss();
                tipDialog = null;
            }

            presenter.onTipDismissed();
        }
    };

    /**
     * Retry and review are handed to the presenter; exit closes the activity.
     */
    public ResultDialog.Listener resultListener = new ResultDialog.Listener() {
        @Override
        public void onRetry() {
            presenter.retry();
        }

        @Override
        public void onReview() {
            presenter.review();
        }

        @Override
        public void onExit() {
            finish();
        }
    };

    /**
     * No question_id extra is added, so onCreate reads -1 and uses the type branch.
     */
    public static void startWithType(Context context, int type, String title) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("extra", title);
        context.startActivity(intent);
    }

    /**
     * The id must be zero or greater: onCreate treats any negative value as absent and falls back
     * to the type branch, so startWithQuestion(ctx, 5) yields DetailPresenterImpl(this, 5L).
     */
    public static void startWithQuestion(Context context, long qid) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("question_id", qid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExamPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These listeners read the presenter field only when clicked, so registering them before
        // the presenter is assigned below works.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.sheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openAnswerCard();
            }
        });

        binding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleCollect();
            }
        });

        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.commit();
            }
        });

        binding.preButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.previous();
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.next();
            }
        });

        // Updates both buttons' selected state and posts a ModeEvent, because fragments that
        // already exist learn of the change only through that event.
        binding.practiceModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.practiceModeButton.setSelected(true);
                binding.studyModeButton.setSelected(false);
                mode = 0;
                EventBusHelper.getInstance().post(new ModeEvent(mode));
            }
        });

        binding.studyModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.practiceModeButton.setSelected(false);
                binding.studyModeButton.setSelected(true);
                mode = 1;
                EventBusHelper.getInstance().post(new ModeEvent(mode));
            }
        });

        // Matches the initial mode value of 0 so the toggle and the field agree before any click.
        binding.practiceModeButton.setSelected(true);

        // -1 is the default when the extra is missing; onCreate only checks for a negative value.
        long id = getIntent().getLongExtra("question_id", -1);
        if (id < 0) {
            int type = getIntent().getIntExtra("type", 0);
            presenter = new DetailPresenterImpl(this, type);
        } else {
            presenter = new DetailPresenterImpl(this, id);
        }
        // Called last, after the presenter field is assigned and the views are wired, because the
        // presenter calls back methods such as setQuestions that use both.
        presenter.init();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open answer card and consumes the press. Only when no card
        // is showing does it go on to the exam check or the normal back behaviour.
        if (answerCard != null && answerCard.isShowing()) {
            answerCard.dismiss();
            answerCard = null;
        } else {
            // exam mode asks for confirmation before leaving
            if (presenter.getMode() == 2) {
                // The positive button closes the activity; the negative button only closes the
                // dialog and keeps the user on the page.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.warm_tip)
                        .setMessage(R.string.quit_exam_tip)
                        .setPositiveButton(R.string.quit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases presenter resources once the activity is being destroyed.
        presenter.destroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setQuestions(List<Question> questions) {
        // Each page change goes to the presenter. In presenter mode 0 the position is also saved
        // as an int under a key that is itself read from SpHelper's "subject_title" entry: if that
        // entry is "A", landing on page 3 stores A = 3.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logger.d("onPageSelected " + position);
                presenter.onPageChanged(position);
                if (presenter.getMode() == 0) {
                    SpHelper.putInt(SpHelper.getString("subject_title"), position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each fragment gets the presenter's mode and the current toggle value at the moment it is
        // built.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), questions) {
            @Override
            public Fragment createFragment(Question question) {
                // Each fragment receives the toggle value at creation time. Later toggles reach
                // fragments only through ModeEvent.
                return DetailFragment.newInstance(question, presenter.getMode(), mode);
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void setCollectVisible(boolean visible) {
        binding.collectLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCollected(boolean collected) {
        // The icon's selected state and the label text switch together, so the two always agree.
        if (collected) {
            binding.collectIcon.setSelected(true);
            binding.collectTitle.setText(R.string.collected);
        } else {
            binding.collectIcon.setSelected(false);
            binding.collectTitle.setText(R.string.collect);
        }
    }

    @Override
    public void setCommitVisible(boolean visible) {
        binding.commitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrentPage(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void setPreEnabled(boolean enabled) {
        binding.preButton.setEnabled(enabled);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void showModeTitle(String title) {
        binding.modeTitle.setText(title);
        binding.practiceOrStudyLayout.setVisibility(View.GONE);
        binding.modeTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Shows the empty layout and hides the pager together with every navigation and action
        // control.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
        binding.preButton.setVisibility(View.GONE);
        binding.commitButton.setVisibility(View.GONE);
        binding.collectLayout.setVisibility(View.GONE);
        binding.sheetLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTipDialog(int type) {
        // Dismisses a tip dialog that is still showing before replacing the reference, so the old
        // one does not stay on screen.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        tipDialog = new TipDialog(this, type, dialogClickListener);
        tipDialog.show();
    }

    @Override
    public void showResultDialog(int questionCount, int correctCount, int wastedTime) {
        // Closes any tip dialog first so that only the result dialog is visible.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }

        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        resultDialog = new ResultDialog(this, questionCount, correctCount, wastedTime, resultListener);
        resultDialog.show();
    }

    @Override
    public void updateProgress(int position, int size) {
        // Shows the two numbers as given, for example 3 and 20 become "3/20".
        binding.sheetTitle.setText(position + "/" + size);
    }

    @Override
    public void showAnswerCard(List<Question> questions, int currentPosition, boolean showAnswered) {
        // Replaces any answer card that is already open.
        if (answerCard != null && answerCard.isShowing()) {
            answerCard.dismiss();
        }

        answerCard = new AnswerCardPopup(this, questions, currentPosition, showAnswered,
                new OnQuestionSelectedListener() {
                    @Override
                    public void onQuestionSelected(int position) {
                        // The selection is handed to the presenter before the card is closed and
                        // cleared, so onBackPressed then finds no card to close.
                        presenter.selectQuestion(position);
                        answerCard.dismiss();
                        answerCard = null;
                    }
                });
        // Placed at the bottom of the window's decor view.
        answerCard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called by DetailFragment when a question is answered in the exam: same effect as pressing the
     * Next button.
     */
    public void onQuestionAnswered() {
        presenter.next();
    }
}
