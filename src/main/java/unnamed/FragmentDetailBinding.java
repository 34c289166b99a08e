/*
 * View binding for fragment_detail. It inflates the layout, or takes a root that is already
 * inflated, finds each required child by id and keeps it in a final field, so the fragment reaches
 * its views without repeated findViewById calls. bind is the only path that checks ids; the public
 * constructor takes its arguments as given. Both inflate methods go through bind, so a layout that
 * lacks a view fails at inflation rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.yy.special.R;

/**
 * Binds fragment_detail: one question with its options, answer and discussion.
 */
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns for the fragment to attach.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDiscuss;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvFeedback;

  /**
   * An HtmlTextView so that question titles can render html markup.
   */
  @NonNull
  public final HtmlTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Does no null checks of its own; bind is where missing views are caught.
   */
  public FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnDiscuss, @NonNull EditText etComment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvSelection, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerTitle, @NonNull TextView tvFeedback, @NonNull HtmlTextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDiscuss = btnDiscuss;
    this.etComment = etComment;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.rvSelection = rvSelection;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers get the concrete root type.
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root is bound; parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The exception names the first view not found. The root must be a LinearLayout.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    String missingName;
    // A labeled block: each step stores its field name before the lookup, so a break jumps to the
    // throw carrying the name of the view that was null. Reaching the return means every view was
    // found.
    missingId: {
      missingName = "btnConfirm";
      // Lookups run in field order, so the first absent id in this order is the one reported.
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingName = "btnDiscuss";
      Button btnDiscuss = rootView.findViewById(R.id.btn_discuss);
      if (btnDiscuss == null) {
        break missingId;
      }

      missingName = "etComment";
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingName = "rvComment";
      RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      missingName = "rvSelection";
      RecyclerView rvSelection = rootView.findViewById(R.id.rv_selection);
      if (rvSelection == null) {
        break missingId;
      }

      missingName = "tvAnswer";
      TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      missingName = "tvAnswerTitle";
      TextView tvAnswerTitle = rootView.findViewById(R.id.tv_answer_title);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      missingName = "tvFeedback";
      TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      missingName = "tvTitle";
      // findViewById infers HtmlTextView here; if the id belongs to a plain TextView, this
      // assignment throws ClassCastException.
      HtmlTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingName = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is some other view type; the
      // checks above catch only missing ids.
      return new FragmentDetailBinding((LinearLayout) rootView, btnConfirm, btnDiscuss, etComment,
          refreshLayout, rvComment, rvSelection, tvAnswer, tvAnswerTitle, tvFeedback, tvTitle,
          tvType);
    }
    // Reached only through a break. For example, if tv_answer is absent, the message ends in
    // tvAnswer and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
