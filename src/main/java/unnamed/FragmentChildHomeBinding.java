/*
 * Binds the fifteen views of the fragment_child_home layout, whose root is a ScrollView, into one
 * object with final public fields. The two inflate overloads create the view tree and defer to
 * bind, and bind can also wrap a tree the caller already holds. Lookups run in declaration order
 * and stop at the first absent id, which is then reported by its resource name. A returned binding
 * therefore has all fifteen fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_child_home. */
public final class FragmentChildHomeBinding {
  @NonNull
  private final android.widget.ScrollView rootView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.TextView pointsGrayText;

  @NonNull
  public final android.widget.Button chatButton;

  @NonNull
  public final android.widget.TextView unreadBadge;

  @NonNull
  public final android.widget.TextView goalProgressText;

  @NonNull
  public final android.widget.TextView storyText;

  @NonNull
  public final android.widget.TextView bonusView;

  @NonNull
  public final android.widget.TextView taskCountText;

  @NonNull
  public final android.widget.Button allTasksButton;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.LinearLayout tasksList;

  @NonNull
  public final android.widget.LinearLayout fastMessagesList;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private FragmentChildHomeBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.TextView pointsText, @NonNull android.widget.TextView pointsGrayText, @NonNull android.widget.Button chatButton, @NonNull android.widget.TextView unreadBadge, @NonNull android.widget.TextView goalProgressText, @NonNull android.widget.TextView storyText, @NonNull android.widget.TextView bonusView, @NonNull android.widget.TextView taskCountText, @NonNull android.widget.Button allTasksButton, @NonNull android.widget.ProgressBar loadingView, @NonNull android.widget.TextView errorText, @NonNull android.widget.TextView emptyText, @NonNull android.widget.LinearLayout tasksList, @NonNull android.widget.LinearLayout fastMessagesList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pointsText = pointsText;
    this.pointsGrayText = pointsGrayText;
    this.chatButton = chatButton;
    this.unreadBadge = unreadBadge;
    this.goalProgressText = goalProgressText;
    this.storyText = storyText;
    this.bonusView = bonusView;
    this.taskCountText = taskCountText;
    this.allTasksButton = allTasksButton;
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.emptyText = emptyText;
    this.tasksList = tasksList;
    this.fastMessagesList = fastMessagesList;
  }

  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent yet return the ScrollView itself, which bind needs. The view is then added by hand if
    // requested, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(unnamed.R.layout.fragment_child_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildHomeBinding bind(@NonNull View rootView) {
    // Starts at 0 but is overwritten before any break, so the thrown message never names id 0.
    int id = 0;
    // The labeled block is a single exit: every failed check breaks out to the shared throw below,
    // while success returns from inside it.
    missingId: {
      id = unnamed.R.id.toolbar;
      android.widget.LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // R.id.chatButton is also looked up by FragmentSosBinding; findViewById searches only this
      // root's subtree, so it finds this layout's button.
      id = unnamed.R.id.chatButton;
      android.widget.Button chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = unnamed.R.id.unreadBadge;
      android.widget.TextView unreadBadge = rootView.findViewById(id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = unnamed.R.id.goalProgressText;
      android.widget.TextView goalProgressText = rootView.findViewById(id);
      if (goalProgressText == null) {
        break missingId;
      }

      id = unnamed.R.id.storyText;
      android.widget.TextView storyText = rootView.findViewById(id);
      if (storyText == null) {
        break missingId;
      }

      id = unnamed.R.id.bonusView;
      android.widget.TextView bonusView = rootView.findViewById(id);
      if (bonusView == null) {
        break missingId;
      }

      id = unnamed.R.id.taskCountText;
      android.widget.TextView taskCountText = rootView.findViewById(id);
      if (taskCountText == null) {
        break missingId;
      }

      id = unnamed.R.id.allTasksButton;
      android.widget.Button allTasksButton = rootView.findViewById(id);
      if (allTasksButton == null) {
        break missingId;
      }

      // Each lookup also fixes the view's class: a view with this id but of another class fails
      // with ClassCastException at this assignment, before the null check.
      id = unnamed.R.id.loadingView;
      android.widget.ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = unnamed.R.id.errorText;
      android.widget.TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = unnamed.R.id.emptyText;
      android.widget.TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = unnamed.R.id.tasksList;
      android.widget.LinearLayout tasksList = rootView.findViewById(id);
      if (tasksList == null) {
        break missingId;
      }

      id = unnamed.R.id.fastMessagesList;
      android.widget.LinearLayout fastMessagesList = rootView.findViewById(id);
      if (fastMessagesList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root passed to bind
      // to be a ScrollView.
      return new FragmentChildHomeBinding((android.widget.ScrollView) rootView, toolbar, pointsText, pointsGrayText, chatButton, unreadBadge, goalProgressText, storyText, bonusView, taskCountText, allTasksButton, loadingView, errorText, emptyText, tasksList, fastMessagesList);
    }
    // If, say, unreadBadge is absent, id holds R.id.unreadBadge after the first four lookups
    // succeed, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
