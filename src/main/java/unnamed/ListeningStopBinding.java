/*
 * Binds the listening_stop layout. inflate creates the view, attaches it to the parent only when
 * asked, and hands it to bind. bind finds the two title lines and the stop and cancel buttons by
 * id, checking them in field order, and the first one missing throws with its name. The root must
 * be a LinearLayout, so this class and the layout must change together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout listening_stop. */
public final class ListeningStopBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView txtStopTitleLine1;

  @NonNull
  public final android.widget.TextView txtStopTitleLine2;

  @NonNull
  public final android.widget.Button btnStop;

  @NonNull
  public final android.widget.Button btnCancel;

  private ListeningStopBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtStopTitleLine1, @NonNull android.widget.TextView txtStopTitleLine2, @NonNull android.widget.Button btnStop, @NonNull android.widget.Button btnCancel) {
    this.rootView = rootView;
    this.txtStopTitleLine1 = txtStopTitleLine1;
    this.txtStopTitleLine2 = txtStopTitleLine2;
    this.btnStop = btnStop;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeningStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeningStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lends layout params; the addView below
    // does the attaching when it is requested.
    View root = inflater.inflate(unnamed.R.layout.listening_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningStopBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break out of the labelled block it names the view
    // that was not found.
    int id = 0;
    missingId: {
      id = unnamed.R.id.txtStopTitleLine1;
      android.widget.TextView txtStopTitleLine1 = rootView.findViewById(id);
      if (txtStopTitleLine1 == null) {
        break missingId;
      }

      id = unnamed.R.id.txtStopTitleLine2;
      android.widget.TextView txtStopTitleLine2 = rootView.findViewById(id);
      if (txtStopTitleLine2 == null) {
        break missingId;
      }

      id = unnamed.R.id.btnStop;
      android.widget.Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = unnamed.R.id.btnCancel;
      android.widget.Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // This is reached only when all four views exist, and the cast fails if the layout's root is
      // not a LinearLayout.
      return new ListeningStopBinding((android.widget.LinearLayout) rootView, txtStopTitleLine1, txtStopTitleLine2, btnStop, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw int, which points straight at the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
