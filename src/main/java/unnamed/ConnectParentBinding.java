/*
 * Holds the views of a one-button layout. inflate builds the layout and hands its root to bind,
 * which looks up the required child by id and builds the binding only when it exists. A missing
 * child stops bind with a NullPointerException that names the resource. The root is cast to
 * LinearLayout, so the layout's root view must be one, or the cast throws.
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

/** View binding of layout fragment_success_connect_parent. */
public final class ConnectParentBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button continueButton;

  private ConnectParentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflated view itself is
    // returned rather than the parent. It is then added by hand.
    View root = inflater.inflate(R.layout.fragment_success_connect_parent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectParentBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves this labeled block while id still holds the id that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.continueButton;
      android.widget.Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      return new ConnectParentBinding((android.widget.LinearLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
