/*
 * Binds the listening_stop_why layout. Its four answer buttons are looked up by id in field order,
 * and the first one missing stops binding with an exception that names it. inflate always inflates
 * without attaching and then attaches by hand if asked, so both inflate paths end in the same bind
 * checks. The layout's root must stay a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout listening_stop_why. */
public final class ListeningStopWhyBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button btnHideSecret;

  @NonNull
  public final android.widget.Button btnWrongButton;

  @NonNull
  public final android.widget.Button btnKnowThis;

  @NonNull
  public final android.widget.Button btnOther;

  private ListeningStopWhyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnHideSecret, @NonNull android.widget.Button btnWrongButton, @NonNull android.widget.Button btnKnowThis, @NonNull android.widget.Button btnOther) {
    this.rootView = rootView;
    this.btnHideSecret = btnHideSecret;
    this.btnWrongButton = btnWrongButton;
    this.btnKnowThis = btnKnowThis;
    this.btnOther = btnOther;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeningStopWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeningStopWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens solely through the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(unnamed.R.layout.listening_stop_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningStopWhyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path after the labelled block reports exactly
    // the button that was absent.
    int id = 0;
    missingId: {
      id = unnamed.R.id.btnHideSecret;
      android.widget.Button btnHideSecret = rootView.findViewById(id);
      if (btnHideSecret == null) {
        break missingId;
      }

      id = unnamed.R.id.btnWrongButton;
      android.widget.Button btnWrongButton = rootView.findViewById(id);
      if (btnWrongButton == null) {
        break missingId;
      }

      id = unnamed.R.id.btnKnowThis;
      android.widget.Button btnKnowThis = rootView.findViewById(id);
      if (btnKnowThis == null) {
        break missingId;
      }

      id = unnamed.R.id.btnOther;
      android.widget.Button btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      // All four buttons were found at this point, and the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ListeningStopWhyBinding((android.widget.LinearLayout) rootView, btnHideSecret, btnWrongButton, btnKnowThis, btnOther);
    }
    // The id becomes its resource name here, so the exception message names the view in words
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
