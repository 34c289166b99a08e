/*
 * Looks up the views of the exam_pager layout by ID and keeps typed references to them for the
 * screen that shows the exam pages. inflate builds the layout from XML and hands its root to bind,
 * which checks each required ID in a fixed order and either builds the binding or throws an
 * exception naming the first ID that was not found. All fields are final and set once in the
 * constructor, so one binding stays tied to one inflated view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import org.yy.special.R;
import androidx.viewpager.widget.ViewPager;

public final class ExamPagerBinding implements ViewBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View collectButton;

  @NonNull
  public final ImageView collectIcon;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group collectLayout;

  @NonNull
  public final TextView collectTitle;

  @NonNull
  public final Button commitButton;

  @NonNull
  public final Group emptyLayout;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button practiceModeButton;

  @NonNull
  public final Group practiceOrStudyLayout;

  @NonNull
  public final Button preButton;

  @NonNull
  public final View sheetButton;

  @NonNull
  public final Group sheetLayout;

  @NonNull
  public final TextView sheetTitle;

  @NonNull
  public final Button studyModeButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Root of the inflated layout; it is what getRoot returns and what a host attaches to its window
   * or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called only from bind, after every view passed in has been found and checked for null.
   */
  public ExamPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull View collectButton,
      @NonNull ImageView collectIcon,
      @NonNull Group collectLayout,
      @NonNull TextView collectTitle,
      @NonNull Button commitButton,
      @NonNull Group emptyLayout,
      @NonNull TextView modeTitle,
      @NonNull Button nextButton,
      @NonNull Button practiceModeButton,
      @NonNull Group practiceOrStudyLayout,
      @NonNull Button preButton,
      @NonNull View sheetButton,
      @NonNull ImageView sheetIcon,
      @NonNull Group sheetLayout,
      @NonNull TextView sheetTitle,
      @NonNull TextView sheetTip,
      @NonNull Button studyModeButton,
      @NonNull ImageView tipIcon,
      @NonNull TextView tipTitle,
      @NonNull View titleBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collectButton = collectButton;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectTitle = collectTitle;
    this.commitButton = commitButton;
    this.emptyLayout = emptyLayout;
    this.modeTitle = modeTitle;
    this.nextButton = nextButton;
    this.practiceModeButton = practiceModeButton;
    this.practiceOrStudyLayout = practiceOrStudyLayout;
    this.preButton = preButton;
    this.sheetButton = sheetButton;
    this.sheetLayout = sheetLayout;
    this.sheetTitle = sheetTitle;
    this.studyModeButton = studyModeButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, because inflating with
    // attach set to true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.exam_pager, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true, since it is used here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamPagerBinding bind(@NonNull View rootView) {
    // Holds the name of the ID being looked up, so after a break it names exactly the view that
    // was missing.
    String id;
    // Each lookup breaks out of this labelled block on null; success returns from inside it, so
    // falling out of the block always means a view was not found.
    missingId: {
      id = "backBtn";
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this ID is accepted.
      id = "collectBtn";
      View collectButton = rootView.findViewById(R.id.collectBtn);
      if (collectButton == null) {
        break missingId;
      }

      id = "collectIV";
      ImageView collectIcon = rootView.findViewById(R.id.collectIV);
      if (collectIcon == null) {
        break missingId;
      }

      id = "collectLayout";
      Group collectLayout = rootView.findViewById(R.id.collectLayout);
      if (collectLayout == null) {
        break missingId;
      }

      id = "collectTV";
      TextView collectTitle = rootView.findViewById(R.id.collectTV);
      if (collectTitle == null) {
        break missingId;
      }

      id = "commitBtn";
      Button commitButton = rootView.findViewById(R.id.commitBtn);
      if (commitButton == null) {
        break missingId;
      }

      id = "emptyLayout";
      Group emptyLayout = rootView.findViewById(R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = "modeTV";
      TextView modeTitle = rootView.findViewById(R.id.modeTV);
      if (modeTitle == null) {
        break missingId;
      }

      id = "nextBtn";
      Button nextButton = rootView.findViewById(R.id.nextBtn);
      if (nextButton == null) {
        break missingId;
      }

      id = "practiceMode";
      Button practiceModeButton = rootView.findViewById(R.id.practiceMode);
      if (practiceModeButton == null) {
        break missingId;
      }

      id = "practiceOrStudy";
      Group practiceOrStudyLayout = rootView.findViewById(R.id.practiceOrStudy);
      if (practiceOrStudyLayout == null) {
        break missingId;
      }

      id = "preBtn";
      Button preButton = rootView.findViewById(R.id.preBtn);
      if (preButton == null) {
        break missingId;
      }

      id = "sheetBtn";
      View sheetButton = rootView.findViewById(R.id.sheetBtn);
      if (sheetButton == null) {
        break missingId;
      }

      // This and the later icon, tip and title background views must also exist for bind to
      // succeed, as each is checked the same way.
      id = "sheetIV";
      ImageView sheetIcon = rootView.findViewById(R.id.sheetIV);
      if (sheetIcon == null) {
        break missingId;
      }

      id = "sheetLayout";
      Group sheetLayout = rootView.findViewById(R.id.sheetLayout);
      if (sheetLayout == null) {
        break missingId;
      }

      id = "sheetTV";
      TextView sheetTitle = rootView.findViewById(R.id.sheetTV);
      if (sheetTitle == null) {
        break missingId;
      }

      id = "sheetTip";
      TextView sheetTip = rootView.findViewById(R.id.sheetTip);
      if (sheetTip == null) {
        break missingId;
      }

      id = "studyMode";
      Button studyModeButton = rootView.findViewById(R.id.studyMode);
      if (studyModeButton == null) {
        break missingId;
      }

      id = "tipIV";
      ImageView tipIcon = rootView.findViewById(R.id.tipIV);
      if (tipIcon == null) {
        break missingId;
      }

      id = "tipTV";
      TextView tipTitle = rootView.findViewById(R.id.tipTV);
      if (tipTitle == null) {
        break missingId;
      }

      id = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      id = "viewpager";
      // The pager is checked last; any earlier missing view stops the lookup before it is reached.
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ExamPagerBinding((ConstraintLayout) rootView, backButton, collectButton,
          collectIcon, collectLayout, collectTitle, commitButton, emptyLayout, modeTitle,
          nextButton, practiceModeButton, practiceOrStudyLayout, preButton, sheetButton, sheetIcon,
          sheetLayout, sheetTitle, sheetTip, studyModeButton, tipIcon, tipTitle, titleBg, viewPager
      );
    }
    // Example: if the layout lacks R.id.sheetTip, id is "sheetTip" at the break and the message
    // reads "Missing required view with ID: sheetTip".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
