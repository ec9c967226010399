/*
 * Binds the views of positive_child_popup, whose root is a LinearLayout. inflate always inflates
 * without attaching and adds the root to parent itself only when asked, so parent still supplies
 * the root's layout params. bind finds the five required views under the root. If one is missing,
 * it throws with the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout positive_child_popup. */
public final class PositiveChildPopupBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout cBody;

  @NonNull
  public final android.widget.ImageView cClose;

  @NonNull
  public final android.widget.TextView tTitle;

  @NonNull
  public final android.widget.TextView tDescription;

  @NonNull
  public final android.widget.TextView tBody;

  private PositiveChildPopupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout cBody, @NonNull android.widget.ImageView cClose, @NonNull android.widget.TextView tTitle, @NonNull android.widget.TextView tDescription, @NonNull android.widget.TextView tBody) {
    this.rootView = rootView;
    this.cBody = cBody;
    this.cClose = cClose;
    this.tTitle = tTitle;
    this.tDescription = tDescription;
    this.tBody = tBody;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveChildPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so its own layout_width and
    // layout_height stay unapplied until it is added to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveChildPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(unnamed.R.layout.positive_child_popup, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here, since
      // parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveChildPopupBinding bind(@NonNull View rootView) {
    // The starting 0 only makes id definitely assigned; every path to the throw sets it first.
    int id = 0;
    missingId: {
      id = unnamed.R.id.cBody;
      android.widget.LinearLayout cBody = rootView.findViewById(id);
      if (cBody == null) {
        break missingId;
      }

      id = unnamed.R.id.cClose;
      android.widget.ImageView cClose = rootView.findViewById(id);
      if (cClose == null) {
        break missingId;
      }

      id = unnamed.R.id.tTitle;
      android.widget.TextView tTitle = rootView.findViewById(id);
      if (tTitle == null) {
        break missingId;
      }

      id = unnamed.R.id.tDescription;
      android.widget.TextView tDescription = rootView.findViewById(id);
      if (tDescription == null) {
        break missingId;
      }

      id = unnamed.R.id.tBody;
      android.widget.TextView tBody = rootView.findViewById(id);
      if (tBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new PositiveChildPopupBinding((android.widget.LinearLayout) rootView, cBody, cClose, tTitle, tDescription, tBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
