/*
 * Holds typed references to the nine views of all_tasks_and_goals_controller under its
 * LinearLayout root. These are the header's back button, the two points texts and the help button,
 * the list, and the empty, error, retry and loading views. inflate creates the layout unattached,
 * adds it to parent when asked, and passes it to bind. bind resolves the views one after another
 * inside a labelled block and builds the binding only if all are found. The first missing id ends
 * the block and is reported by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout all_tasks_and_goals_controller. */
public final class AllTasksAndGoalsControllerBinding {
  /**
   * The layout's outer LinearLayout, returned by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.TextView pointsGrayText;

  @NonNull
  public final android.widget.TextView helpButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout emptyView;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.Button retryButton;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  private AllTasksAndGoalsControllerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView pointsText, @NonNull android.widget.TextView pointsGrayText, @NonNull android.widget.TextView helpButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout emptyView, @NonNull android.widget.TextView errorText, @NonNull android.widget.Button retryButton, @NonNull android.widget.ProgressBar loadingView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pointsText = pointsText;
    this.pointsGrayText = pointsGrayText;
    this.helpButton = helpButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.errorText = errorText;
    this.retryButton = retryButton;
    this.loadingView = loadingView;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static AllTasksAndGoalsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTasksAndGoalsControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToParent is applied by hand below.
    View root = inflater.inflate(unnamed.R.layout.all_tasks_and_goals_controller, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here, so a parent must be given whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTasksAndGoalsControllerBinding bind(@NonNull View rootView) {
    // Starts at 0, but every path sets it again before any break.
    int id = 0;
    missingId: {
      // Each step sets id before its lookup, so the failure path knows which view is missing.
      id = unnamed.R.id.backButton;
      android.widget.ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = unnamed.R.id.pointsText;
      android.widget.TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = unnamed.R.id.pointsGrayText;
      android.widget.TextView pointsGrayText = rootView.findViewById(id);
      if (pointsGrayText == null) {
        break missingId;
      }

      id = unnamed.R.id.helpButton;
      android.widget.TextView helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = unnamed.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = unnamed.R.id.emptyView;
      android.widget.LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = unnamed.R.id.errorText;
      android.widget.TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = unnamed.R.id.retryButton;
      android.widget.Button retryButton = rootView.findViewById(id);
      // Typed as Button, so a view with this id but of another class throws ClassCastException
      // rather than the missing-id error.
      if (retryButton == null) {
        break missingId;
      }

      id = unnamed.R.id.loadingView;
      android.widget.ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires a LinearLayout root.
      return new AllTasksAndGoalsControllerBinding((android.widget.LinearLayout) rootView, backButton, pointsText, pointsGrayText, helpButton, recyclerView, emptyView, errorText, retryButton, loadingView);
    }
    // After a break, id holds the missing view's id, and getResourceName turns it into the full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
