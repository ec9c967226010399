/*
 * Binds the selfclose_dialog layout: a LinearLayout root with a progress bar, a title and an icon.
 * inflate never lets the inflater attach, adds the view itself when asked, and always ends in
 * bind. bind checks the three children in order and names the first missing one in a
 * NullPointerException.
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

/** View binding of layout selfclose_dialog. */
public final class SelfcloseDialogBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView vDialogIcon;

  private SelfcloseDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView vDialogIcon) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    this.vDialogIcon = vDialogIcon;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfcloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfcloseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent, even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.selfclose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfcloseDialogBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; each break leaves it on the id of the missing view.
    int id;
    missingId: {
      id = R.id.progress;
      android.widget.ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.vDialogIcon;
      android.widget.ImageView vDialogIcon = rootView.findViewById(id);
      if (vDialogIcon == null) {
        break missingId;
      }
      // An unchecked cast of the root; a layout with another root type throws ClassCastException.
      return new SelfcloseDialogBinding((android.widget.LinearLayout) rootView, progress, title, vDialogIcon);
    }
    // The id is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
