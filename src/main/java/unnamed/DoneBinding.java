/*
 * Holds the single button of a first-session layout. Both inflate forms end in bind, which finds
 * the button by id and builds the binding only if the button exists. Otherwise bind throws a
 * NullPointerException that names the missing id. The root is cast to LinearLayout, so the
 * layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

public final class DoneBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button doneButton;

  private DoneBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the org.nordatra.firstsession R class, so the layout and id resolve from its resources.
    // Attach stays false here.
    View root = inflater.inflate(org.nordatra.firstsession.R.layout.done_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // the code below reports.
    missingId: {
      id = org.nordatra.firstsession.R.id.doneButton;
      android.widget.Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      return new DoneBinding((android.widget.LinearLayout) rootView, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
