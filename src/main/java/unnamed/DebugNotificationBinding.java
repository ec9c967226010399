/*
 * Holds five views of a form: two text fields, a radio group and two buttons. bind looks them up
 * in a fixed order and builds the binding only when all five exist. The first missing view stops
 * the lookup with a NullPointerException that names it. inflate always goes through bind, and the
 * root must be a LinearLayout for the final cast to succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout debug_notification. */
public final class DebugNotificationBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.EditText title;

  @NonNull
  public final android.widget.EditText content;

  @NonNull
  public final android.widget.RadioGroup typeGroup;

  @NonNull
  public final android.widget.Button send;

  @NonNull
  public final android.widget.Button cancel;

  private DebugNotificationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText title,
      @NonNull android.widget.EditText content, @NonNull android.widget.RadioGroup typeGroup,
      @NonNull android.widget.Button send, @NonNull android.widget.Button cancel) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.typeGroup = typeGroup;
    this.send = send;
    this.cancel = cancel;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asked to attach, so the inflated view itself comes
    // back and is then added to the parent.
    View root = inflater.inflate(R.layout.debug_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugNotificationBinding bind(@NonNull View rootView) {
    int id = 0;
    // Each lookup first stores its id, so a break leaves id naming the first view that was not
    // found. For example, if send is missing, id holds R.id.send, and cancel is never looked up.
    missingId: {
      id = R.id.title;
      android.widget.EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.content;
      android.widget.EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.typeGroup;
      // If the view with this id is not a RadioGroup, the assignment fails with a
      // ClassCastException rather than the missing-view error.
      android.widget.RadioGroup typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }
      id = R.id.send;
      android.widget.Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }
      id = R.id.cancel;
      android.widget.Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }
      return new DebugNotificationBinding((android.widget.LinearLayout) rootView, title, content, typeGroup, send, cancel);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
