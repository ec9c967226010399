/*
 * Binds fragment_base_goal to a typed object. inflate creates the view tree, and bind checks for
 * the title, description and button by id. The object is built only when all three are found, so
 * its public fields are never null. Any missing view makes bind throw before any field exists.
 */
package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_base_goal. */
public final class FragmentBaseGoalBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.Button button;

  /**
   * Private, so bind is the only way to build one, and every argument it receives has already
   * passed a null check.
   */
  private FragmentBaseGoalBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView description, @NonNull android.widget.Button button) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.button = button;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the attach branch below never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(org.nordatra.app.R.layout.fragment_base_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseGoalBinding bind(@NonNull View rootView) {
    // The views are looked up in the order title, description, button. The first one not found is
    // the one reported; for example, if description and button are both absent, only description
    // is named.
    int id = 0;
    missingId: {
      id = org.nordatra.app.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.description;
      android.widget.TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.button;
      android.widget.Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBaseGoalBinding((android.widget.LinearLayout) rootView, title, description, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id that failed, taken from the id set
    // just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
