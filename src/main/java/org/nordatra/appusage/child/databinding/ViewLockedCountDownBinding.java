/*
 * Binds the merge layout view_locked_count_down, which has no root of its own. Its children, a
 * Button with id button and a TextView with id timer, are placed into the parent, and the parent
 * becomes the binding's root; bind fails when either view is absent.
 */
package org.nordatra.appusage.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import org.nordatra.appusage.child.R;

/** View binding of layout view_locked_count_down (a merge layout). */
public final class ViewLockedCountDownBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView timer;

  private ViewLockedCountDownBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.button = button;
    this.timer = timer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockedCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout can only be inflated into a parent, so it is always attached, and bind then
    // searches that parent.
    inflater.inflate(R.layout.view_locked_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLockedCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up when a break leaves the block, so a missing timer makes
    // the message name timer rather than button.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      return new ViewLockedCountDownBinding(rootView, button, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
