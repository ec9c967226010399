/*
 * Holds typed references to the views of the child_age layout, looked up once so callers don't
 * need findViewById again. inflate creates the layout and passes its root to bind. bind looks up
 * each required view by id in a fixed order and builds the holder through the private constructor.
 * The first id that can't be found stops the lookup, and its resource name goes into a
 * NullPointerException, so a layout missing a view fails at binding rather than later at first
 * use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

public final class ChildAgeBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final org.nordatra.uikit.child.components.buttons.ChildAccentButton btnGo;

  @NonNull
  public final android.widget.ImageView goButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final org.nordatra.uikit.child.components.ChildRoundedInputView ageLayout;

  @NonNull
  public final org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurUnderneath;

  @NonNull
  public final android.widget.ImageView underneathView;

  /**
   * Private, so instances only come from bind, which has already checked every view for null.
   */
  private ChildAgeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progress, @NonNull org.nordatra.uikit.child.components.buttons.ChildAccentButton btnGo, @NonNull android.widget.ImageView goButton, @NonNull android.widget.TextView title, @NonNull org.nordatra.uikit.child.components.ChildRoundedInputView ageLayout, @NonNull org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurUnderneath, @NonNull android.widget.ImageView underneathView) {
    this.rootView = rootView;
    this.progress = progress;
    this.btnGo = btnGo;
    this.goButton = goButton;
    this.title = title;
    this.ageLayout = ageLayout;
    this.blurUnderneath = blurUnderneath;
    this.underneathView = underneathView;
  }

  /**
   * The top view of the layout, already cast to LinearLayout in bind; this is the view to add to a
   * hierarchy.
   */
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChildAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params while
    // inflate still returns the layout's own root. With attach set to true it would return parent,
    // which bind can't use.
    View root = inflater.inflate(org.nordatra.app.R.layout.child_age, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAgeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Labeled block: any break skips the return below and falls through to the error.
    missingId: {
      id = org.nordatra.app.R.id.progress;
      android.widget.ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.btnGo;
      org.nordatra.uikit.child.components.buttons.ChildAccentButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.goButton;
      android.widget.ImageView goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.ageLayout;
      org.nordatra.uikit.child.components.ChildRoundedInputView ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.blurUnderneath;
      org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurUnderneath = rootView.findViewById(id);
      if (blurUnderneath == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.underneathView;
      android.widget.ImageView underneathView = rootView.findViewById(id);
      if (underneathView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChildAgeBinding((android.widget.LinearLayout) rootView, progress, btnGo, goButton, title, ageLayout, blurUnderneath, underneathView);
    }
    // getResourceName returns the qualified entry name, such as "<package>:id/title", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
