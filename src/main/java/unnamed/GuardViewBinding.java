/*
 * Binds the guard_view merge layout, whose views become children of the given parent instead of
 * sitting under a root of their own. inflate therefore needs a parent and binds that parent, so
 * getRoot returns it. bind finds the title toolbar, the ask-to-unblock button and the close button
 * in that order and throws a NullPointerException naming the first id missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/** View binding of layout guard_view (a merge layout). */
public final class GuardViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar title;

  @NonNull
  public final Button askToUnblockButton;

  @NonNull
  public final Button closeButton;

  private GuardViewBinding(@NonNull View rootView, @NonNull Toolbar title, @NonNull Button askToUnblockButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.askToUnblockButton = askToUnblockButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own; inflate attaches its children straight to parent, so
    // the parent is what gets bound.
    inflater.inflate(R.layout.guard_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GuardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      Toolbar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ask_to_unblock_button;
      Button askToUnblockButton = rootView.findViewById(id);
      if (askToUnblockButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      return new GuardViewBinding(rootView, title, askToUnblockButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
