/*
 * Binds the widget_instructions_button layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up the one required TextView by id. A missing view raises a
 * NullPointerException naming its id. The root must be a LinearLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout widget_instructions_button. */
public final class WidgetInstructionsButtonBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView widgetInstructionsText;

  private WidgetInstructionsButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView widgetInstructionsText) {
    this.rootView = rootView;
    this.widgetInstructionsText = widgetInstructionsText;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstructionsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInstructionsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a given parent only supplies layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(unnamed.R.layout.widget_instructions_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInstructionsButtonBinding bind(@NonNull View rootView) {
    int id = 0;
    // A failed lookup leaves the labelled block by break, so control falls through to the error
    // with id still holding the missing one.
    missingId: {
      id = unnamed.R.id.widgetInstructionsText;
      android.widget.TextView widgetInstructionsText = rootView.findViewById(id);
      if (widgetInstructionsText == null) {
        break missingId;
      }

      return new WidgetInstructionsButtonBinding((android.widget.LinearLayout) rootView, widgetInstructionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
