/*
 * Wraps the enter_pingo_friend layout, whose root must be a LinearLayout holding a TextView with
 * id enterPingoFriendText. Either inflate builds the views and hands the root to bind. bind finds
 * the text view, or throws at once with the absent id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout enter_pingo_friend. */
public final class EnterPingoFriendBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView enterPingoFriendText;

  private EnterPingoFriendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView enterPingoFriendText) {
    this.rootView = rootView;
    this.enterPingoFriendText = enterPingoFriendText;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPingoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPingoFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root the parent's layout
    // params, while inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(unnamed.R.layout.enter_pingo_friend, parent, false);
    // A true attachToParent needs a non-null parent, since the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPingoFriendBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = unnamed.R.id.enterPingoFriendText;
      android.widget.TextView enterPingoFriendText = rootView.findViewById(id);
      if (enterPingoFriendText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EnterPingoFriendBinding((android.widget.LinearLayout) rootView, enterPingoFriendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
