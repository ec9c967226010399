/*
 * Binds the fragment_add_parent_error layout, a LinearLayout with a cancel button and a continue
 * button. inflate builds the view tree first; bind then finds both buttons by id and throws naming
 * whichever one is absent.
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

/** View binding of layout fragment_add_parent_error. */
public final class FragmentAddParentErrorBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button continueButton;

  private FragmentAddParentErrorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button cancelButton, @NonNull android.widget.Button continueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddParentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddParentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps inflate returning the root, which bind expects, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_parent_error, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddParentErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancelButton is checked first, so if both buttons are absent, the message names
      // cancelButton.
      id = R.id.cancelButton;
      android.widget.Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.continueButton;
      android.widget.Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAddParentErrorBinding((android.widget.LinearLayout) rootView, cancelButton, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
