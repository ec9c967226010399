/*
 * Binds the item_goal layout, rooted at a LinearLayout, to six typed child views: two
 * AppTextViews, a RoundedLinearLayout, two RoundedFrameLayouts and scoreTextView. inflate creates
 * the tree, attaching it only when asked, and passes it to bind. bind resolves each id in order
 * and either constructs the binding with every field set or throws, naming the first id it could
 * not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout item_goal. */
public final class GoalBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final org.nordatra.uikit.child.components.AppTextView goalTitleTextView;

  @NonNull
  public final org.nordatra.uikit.child.components.AppTextView descriptionTextView;

  @NonNull
  public final org.nordatra.app.presentation.views.RoundedLinearLayout progressLayout;

  @NonNull
  public final org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout foregroundProgressView;

  @NonNull
  public final org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout progressView;

  @NonNull
  public final org.nordatra.uikit.child.components.AppTextView scoreTextView;

  /**
   * Private so that only bind, after its null checks, can construct a binding.
   */
  private GoalBinding(@NonNull android.widget.LinearLayout rootView, @NonNull org.nordatra.uikit.child.components.AppTextView goalTitleTextView, @NonNull org.nordatra.uikit.child.components.AppTextView descriptionTextView, @NonNull org.nordatra.app.presentation.views.RoundedLinearLayout progressLayout, @NonNull org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout foregroundProgressView, @NonNull org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout progressView, @NonNull org.nordatra.uikit.child.components.AppTextView scoreTextView) {
    this.rootView = rootView;
    this.goalTitleTextView = goalTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.progressLayout = progressLayout;
    this.foregroundProgressView = foregroundProgressView;
    this.progressView = progressView;
    this.scoreTextView = scoreTextView;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the result is always the LinearLayout root;
    // it is attached afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(unnamed.R.layout.item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked, for the error message.
    int id = 0;
    missingId: {
      id = unnamed.R.id.goalTitleTextView;
      org.nordatra.uikit.child.components.AppTextView goalTitleTextView = rootView.findViewById(id);
      if (goalTitleTextView == null) {
        break missingId;
      }

      id = unnamed.R.id.descriptionTextView;
      org.nordatra.uikit.child.components.AppTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = unnamed.R.id.progressLayout;
      org.nordatra.app.presentation.views.RoundedLinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // foregroundProgressView and progressView share a class, so swapping their ids in the layout
      // would still bind without error.
      id = unnamed.R.id.foregroundProgressView;
      org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout foregroundProgressView = rootView.findViewById(id);
      if (foregroundProgressView == null) {
        break missingId;
      }

      id = unnamed.R.id.progressView;
      org.nordatra.uikit.child.components.roundedframelayout.RoundedFrameLayout progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = unnamed.R.id.scoreTextView;
      org.nordatra.uikit.child.components.AppTextView scoreTextView = rootView.findViewById(id);
      if (scoreTextView == null) {
        break missingId;
      }

      // Success leaves from inside the labeled block; the cast throws if the root is not a
      // LinearLayout.
      return new GoalBinding((android.widget.LinearLayout) rootView, goalTitleTextView, descriptionTextView, progressLayout, foregroundProgressView, progressView, scoreTextView);
    }
    // Example: a layout without progressLayout passes two lookups, stops at the third, and throws
    // with the resource name of R.id.progressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
