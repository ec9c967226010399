/*
 * Holds typed references to the six views of the child_policy layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required view by id in a
 * fixed order and builds the holder through the private constructor. If any lookup returns null,
 * the search stops and a NullPointerException names that view's resource, so a layout missing one
 * of these views fails at binding rather than when the view is first used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

public final class ChildPolicyBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final org.nordatra.uikit.child.components.buttons.ChildAccentButton acceptButton;

  @NonNull
  public final android.widget.TextView continueView;

  @NonNull
  public final android.widget.CheckBox consentCheckbox;

  @NonNull
  public final android.widget.TextView terms;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView topImage;

  @NonNull
  public final org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurredImage;

  /**
   * Private, so instances only come from bind, which has checked every view first.
   */
  private ChildPolicyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull org.nordatra.uikit.child.components.buttons.ChildAccentButton acceptButton, @NonNull android.widget.TextView continueView, @NonNull android.widget.CheckBox consentCheckbox, @NonNull android.widget.TextView terms, @NonNull androidx.appcompat.widget.AppCompatImageView topImage, @NonNull org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurredImage) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.continueView = continueView;
    this.consentCheckbox = consentCheckbox;
    this.terms = terms;
    this.topImage = topImage;
    this.blurredImage = blurredImage;
  }

  /**
   * The root LinearLayout cast in bind, for adding to a hierarchy.
   */
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ChildPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the layout's root rather than parent, while parent
    // can still supply layout params.
    View root = inflater.inflate(org.nordatra.app.R.layout.child_policy, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildPolicyBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it is the id that was missing.
    int id;
    // Labeled block: a break jumps past the return to the error below.
    missingId: {
      id = org.nordatra.app.R.id.acceptButton;
      org.nordatra.uikit.child.components.buttons.ChildAccentButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.continueView;
      android.widget.TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.consentCheckbox;
      android.widget.CheckBox consentCheckbox = rootView.findViewById(id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.terms;
      android.widget.TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.topImage;
      androidx.appcompat.widget.AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.blurredImage;
      org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath blurredImage = rootView.findViewById(id);
      if (blurredImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChildPolicyBinding((android.widget.LinearLayout) rootView, acceptButton, continueView, consentCheckbox, terms, topImage, blurredImage);
    }
    // getResourceName gives a qualified name, such as "<package>:id/terms", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
