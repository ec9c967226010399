/*
 * Holds typed references to the views of the child_permissions_root layout, with a FrameLayout as
 * its root. Only the three-argument inflate exists here, so callers always say whether the root
 * goes into a parent. inflate hands the new root to bind. bind finds each required view by id in a
 * fixed order and fills the private constructor. The first lookup that returns null ends the
 * search, and the missing id's resource name is thrown in a NullPointerException, so a layout
 * without one of these views fails when it is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

public final class ChildPermissionsRootBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pingo;

  @NonNull
  public final org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath bluredView;

  @NonNull
  public final android.widget.FrameLayout stageContainer;

  @NonNull
  public final android.widget.LinearLayout buttonContainer;

  @NonNull
  public final org.nordatra.pingods.PrimaryButton actionButton;

  @NonNull
  public final android.widget.Button skipButton;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ChildPermissionsRootBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView header, @NonNull androidx.appcompat.widget.AppCompatImageView pingo, @NonNull org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath bluredView, @NonNull android.widget.FrameLayout stageContainer, @NonNull android.widget.LinearLayout buttonContainer, @NonNull org.nordatra.pingods.PrimaryButton actionButton, @NonNull android.widget.Button skipButton) {
    this.rootView = rootView;
    this.header = header;
    this.pingo = pingo;
    this.bluredView = bluredView;
    this.stageContainer = stageContainer;
    this.buttonContainer = buttonContainer;
    this.actionButton = actionButton;
    this.skipButton = skipButton;
  }

  /**
   * The FrameLayout cast in bind; this is the view to place in a hierarchy.
   */
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildPermissionsRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(org.nordatra.app.R.layout.child_permissions_root, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPermissionsRootBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that was not found.
    int id;
    // Labeled block: a break skips the return and reaches the exception below.
    missingId: {
      id = org.nordatra.app.R.id.header;
      android.widget.TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.pingo;
      androidx.appcompat.widget.AppCompatImageView pingo = rootView.findViewById(id);
      if (pingo == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.bluredView;
      org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath bluredView = rootView.findViewById(id);
      if (bluredView == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.stageContainer;
      android.widget.FrameLayout stageContainer = rootView.findViewById(id);
      if (stageContainer == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.buttonContainer;
      android.widget.LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.actionButton;
      org.nordatra.pingods.PrimaryButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.skipButton;
      android.widget.Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ChildPermissionsRootBinding((android.widget.FrameLayout) rootView, header, pingo, bluredView, stageContainer, buttonContainer, actionButton, skipButton);
    }
    // The qualified resource name, such as "<package>:id/header", makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
