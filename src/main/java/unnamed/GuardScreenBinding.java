/*
 * Binds layout guard_screen to typed fields for its image, title, description and button. Both
 * inflate forms inflate detached, attach the root to parent only when asked, and pass the root to
 * bind. bind looks each view up by id in that order. The first view not found stops the lookup,
 * and bind throws a NullPointerException naming that view's resource, so a layout without any one
 * of the four ids cannot be bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View binding of layout guard_screen. */
public final class GuardScreenBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button button;

  private GuardScreenBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull Button button) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.button = button;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes parent's layout params; the root is then added
    // to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guard_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; a layout
    // without a description view, for example, breaks at the third lookup and the message names
    // R.id.description.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new GuardScreenBinding(rootView, image, title, description, button);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
