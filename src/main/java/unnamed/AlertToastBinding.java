/*
 * Binds alert_toast's FrameLayout root together with its checkbox image and its text. The two
 * inflate overloads differ only in parent and attaching, and both end in bind. bind finds the
 * children in order and throws a NullPointerException naming the first missing id.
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

/** View binding of layout alert_toast. */
public final class AlertToastBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView checkboxImageView;

  @NonNull
  public final android.widget.TextView textView;

  private AlertToastBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView checkboxImageView, @NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.checkboxImageView = checkboxImageView;
    this.textView = textView;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation: parent only lends layout params, and the optional addView
    // follows.
    View root = inflater.inflate(R.layout.alert_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.checkboxImageView;
      android.widget.ImageView checkboxImageView = rootView.findViewById(id);
      if (checkboxImageView == null) {
        break missingId;
      }
      id = R.id.textView;
      android.widget.TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // The cast requires rootView to be a FrameLayout; any other root throws ClassCastException.
      return new AlertToastBinding((android.widget.FrameLayout) rootView, checkboxImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
