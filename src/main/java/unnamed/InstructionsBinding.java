/*
 * Binds the sos_instructions layout. inflate creates the view, attaches it to the parent only when
 * asked, and passes it to bind, which looks up the title and text views by id and wraps them
 * together with the root. If a view is missing, bind throws with that view's resource name. The
 * ids and the LinearLayout root must therefore stay in step with the layout file.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout sos_instructions. */
public final class InstructionsBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView instructionsTitle;

  @NonNull
  public final android.widget.TextView instructionsText;

  private InstructionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView instructionsTitle, @NonNull android.widget.TextView instructionsText) {
    this.rootView = rootView;
    this.instructionsTitle = instructionsTitle;
    this.instructionsText = instructionsText;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; when attaching
    // is requested, the addView below does it.
    View root = inflater.inflate(unnamed.R.layout.sos_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    // The labelled block sends every failed lookup to one error path, and id still holds the last
    // id tried, which is the one that was missing.
    int id = 0;
    missingId: {
      id = unnamed.R.id.instructionsTitle;
      android.widget.TextView instructionsTitle = rootView.findViewById(id);
      if (instructionsTitle == null) {
        break missingId;
      }

      id = unnamed.R.id.instructionsText;
      android.widget.TextView instructionsText = rootView.findViewById(id);
      if (instructionsText == null) {
        break missingId;
      }

      // This is reached only when both views exist. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new InstructionsBinding((android.widget.LinearLayout) rootView, instructionsTitle, instructionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
