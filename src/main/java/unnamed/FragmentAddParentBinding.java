/*
 * Binds the fragment_add_parent layout, whose root must be a ConstraintLayout holding ten views
 * whose ids match the fields. inflate builds the view tree and passes the root to bind. bind looks
 * up every view by id in a fixed order, then either builds the binding or throws naming the first
 * absent id. Every field is therefore non-null and needs no null check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of layout fragment_add_parent. */
public final class FragmentAddParentBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final org.nordatra.family.child.presentation.addParent.CodeInputViewFull input;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final org.nordatra.uikit.child.components.AlertToastView alertToast;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.ImageView helpIcon;

  @NonNull
  public final android.widget.TextView helpText;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline toolbarGuideline;

  private FragmentAddParentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull org.nordatra.family.child.presentation.addParent.CodeInputViewFull input, @NonNull android.widget.Button actionButton, @NonNull org.nordatra.uikit.child.components.AlertToastView alertToast, @NonNull android.widget.TextView errorText, @NonNull android.widget.ImageView helpIcon, @NonNull android.widget.TextView helpText, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.TextView titleText, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull androidx.constraintlayout.widget.Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.input = input;
    this.actionButton = actionButton;
    this.alertToast = alertToast;
    this.errorText = errorText;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.progress = progress;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarGuideline = toolbarGuideline;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddParentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root takes no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params, while
    // inflate still returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_parent, parent, false);
    // A true attachToParent requires a non-null parent, since the root is then added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddParentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a lookup fails, the message below names
    // exactly that id.
    int id;
    // break leaves the labeled block at the first absent view, which skips the remaining lookups
    // and the constructor.
    missingId: {
      id = R.id.input;
      // findViewById searches the whole subtree, so views nested below the root are found too.
      org.nordatra.family.child.presentation.addParent.CodeInputViewFull input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.actionButton;
      android.widget.Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.alertToast;
      org.nordatra.uikit.child.components.AlertToastView alertToast = rootView.findViewById(id);
      if (alertToast == null) {
        break missingId;
      }
      id = R.id.errorText;
      android.widget.TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.helpIcon;
      android.widget.ImageView helpIcon = rootView.findViewById(id);
      if (helpIcon == null) {
        break missingId;
      }
      id = R.id.helpText;
      android.widget.TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbarGuideline;
      // A Guideline is a view, so binding fails unless this layout helper is present as well.
      androidx.constraintlayout.widget.Guideline toolbarGuideline = rootView.findViewById(id);
      if (toolbarGuideline == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAddParentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, input, actionButton, alertToast, errorText, helpIcon, helpText, progress, titleText, toolbar, toolbarGuideline);
    }
    // Example: if no view has the id helpText, id holds R.id.helpText here, and the message ends
    // with its full name in the package:id/helpText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
