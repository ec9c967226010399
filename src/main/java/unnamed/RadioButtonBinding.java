/*
 * Binds the radio_button layout: a LinearLayout holding title and description texts and a
 * RadioGroup. bind looks up each child by id in a fixed order and stops at the first one missing,
 * reporting that id's resource name in a NullPointerException. Both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout radio_button. */
public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.TextView title;

  private RadioButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull android.widget.RadioGroup radioGroup, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(unnamed.R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view; the
    // starting 0 is never reported, because every break follows an assignment.
    int id = 0;
    // The labelled block serves as a jump. A break skips the constructor and falls through to the
    // error below, while success returns from inside the block.
    missingId: {
      id = unnamed.R.id.description;
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children.
      android.widget.TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = unnamed.R.id.radio_group;
      android.widget.RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = unnamed.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new RadioButtonBinding((android.widget.LinearLayout) rootView, description, radioGroup, title);
    }
    // getResourceName gives the package:type/entry form, so a missing title view yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
