/*
 * Inflates or binds the view_code_input_full layout: a FrameLayout root holding the vInputText
 * EditText. inflate creates the view against parent, optionally adds it, and hands it to bind.
 * bind looks up the EditText and, when it is absent, fails with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout view_code_input_full. */
public final class ViewCodeInputFullBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.EditText vInputText;

  private ViewCodeInputFullBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.EditText vInputText) {
    this.rootView = rootView;
    this.vInputText = vInputText;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeInputFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeInputFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with addView afterwards, applies parent's layout params without attaching until
    // attachToParent asks for it.
    View root = inflater.inflate(unnamed.R.layout.view_code_input_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeInputFullBinding bind(@NonNull View rootView) {
    // 0 only satisfies definite assignment; the block sets the real id before any lookup.
    int id = 0;
    missingId: {
      id = unnamed.R.id.vInputText;
      android.widget.EditText vInputText = rootView.findViewById(id);
      if (vInputText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewCodeInputFullBinding((android.widget.FrameLayout) rootView, vInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
