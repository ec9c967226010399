/*
 * Binds the pedometer_permission layout, whose only looked-up view is the switch. inflate creates
 * the tree, and bind finds the switch by id and keeps it with the root. A missing switch throws
 * with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout pedometer_permission. */
public final class PedometerPermissionBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchView;

  private PedometerPermissionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedometerPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedometerPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(unnamed.R.layout.pedometer_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedometerPermissionBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = unnamed.R.id.switchView;
      androidx.appcompat.widget.SwitchCompat switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root throws
      // ClassCastException here, not the missing-view error.
      return new PedometerPermissionBinding((android.widget.LinearLayout) rootView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
