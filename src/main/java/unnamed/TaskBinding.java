/*
 * Typed references to the item_task_of_child views. inflate builds the layout and hands it to
 * bind, which looks up the five child views by id and throws on the first one it cannot find. The
 * root LinearLayout is exposed twice, through getRoot and rootCardView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout item_task_of_child. */
public final class TaskBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout rootCardView;

  @NonNull
  public final android.widget.ImageView iconBackground;

  @NonNull
  public final android.widget.ImageView taskOfChildIcon;

  @NonNull
  public final android.widget.TextView taskOfChildTitle;

  @NonNull
  public final android.widget.TextView taskOfChildActiveTo;

  @NonNull
  public final android.widget.TextView taskOfChildReward;

  private TaskBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconBackground, @NonNull android.widget.ImageView taskOfChildIcon, @NonNull android.widget.TextView taskOfChildTitle, @NonNull android.widget.TextView taskOfChildActiveTo, @NonNull android.widget.TextView taskOfChildReward) {
    this.rootView = rootView;
    // rootCardView and getRoot() are the same object, so changing one changes the other.
    this.rootCardView = rootView;
    this.iconBackground = iconBackground;
    this.taskOfChildIcon = taskOfChildIcon;
    this.taskOfChildTitle = taskOfChildTitle;
    this.taskOfChildActiveTo = taskOfChildActiveTo;
    this.taskOfChildReward = taskOfChildReward;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated without a container's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(unnamed.R.layout.item_task_of_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at the break it names the missing view. With
    // taskOfChildTitle absent, the message ends in its resource name, such as
    // "<package>:id/taskOfChildTitle".
    int id = 0;
    missingId: {
      id = unnamed.R.id.iconBackground;
      android.widget.ImageView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = unnamed.R.id.taskOfChildIcon;
      android.widget.ImageView taskOfChildIcon = rootView.findViewById(id);
      if (taskOfChildIcon == null) {
        break missingId;
      }

      id = unnamed.R.id.taskOfChildTitle;
      android.widget.TextView taskOfChildTitle = rootView.findViewById(id);
      if (taskOfChildTitle == null) {
        break missingId;
      }

      id = unnamed.R.id.taskOfChildActiveTo;
      android.widget.TextView taskOfChildActiveTo = rootView.findViewById(id);
      if (taskOfChildActiveTo == null) {
        break missingId;
      }

      id = unnamed.R.id.taskOfChildReward;
      android.widget.TextView taskOfChildReward = rootView.findViewById(id);
      if (taskOfChildReward == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new TaskBinding((android.widget.LinearLayout) rootView, iconBackground, taskOfChildIcon, taskOfChildTitle, taskOfChildActiveTo, taskOfChildReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
