/*
 * inflate always inflates without attaching and then adds the root itself. bind finds both buttons
 * by id before it builds the binding, so a layout missing either button fails right there instead
 * of on first use. The root view must be a LinearLayout, and the buttons are final fields that
 * stay bound for the binding's lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout no_google_services_pingo_fragment. */
public final class NoGoogleServicesPingoFragmentBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.Button secondaryButton;

  private NoGoogleServicesPingoFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button primaryButton, @NonNull android.widget.Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoGoogleServicesPingoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoGoogleServicesPingoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the root view is what comes back;
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(unnamed.R.layout.no_google_services_pingo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoGoogleServicesPingoFragmentBinding bind(@NonNull View rootView) {
    int id = 0;
    // The labeled block is left at the first view that is missing, with id still holding that
    // view's id for the error message.
    missingId: {
      id = unnamed.R.id.primaryButton;
      android.widget.Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = unnamed.R.id.secondaryButton;
      android.widget.Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NoGoogleServicesPingoFragmentBinding((android.widget.LinearLayout) rootView, primaryButton, secondaryButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
