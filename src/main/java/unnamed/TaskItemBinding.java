/*
 * Typed holder for the root of task_item and three of its views. inflate builds the layout and
 * passes it to bind, which finds iconBackground, starTextView and taskNameTextView in that order.
 * The holder is built only when all three exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of layout task_item.
 */
public final class TaskItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconBackground;

  @NonNull
  public final TextView starTextView;

  @NonNull
  public final TextView taskNameTextView;

  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconBackground,
      @NonNull TextView starTextView, @NonNull TextView taskNameTextView) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.starTextView = starTextView;
    this.taskNameTextView = taskNameTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation, so a true value needs a parent.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the first missing one, which
    // getResourceName turns into a readable name for the exception.
    int id;
    missingId: {
      id = R.id.iconBackground;
      // The generic findViewById is cast on assignment, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.starTextView;
      TextView starTextView = rootView.findViewById(id);
      if (starTextView == null) {
        break missingId;
      }

      id = R.id.taskNameTextView;
      TextView taskNameTextView = rootView.findViewById(id);
      if (taskNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new TaskItemBinding((LinearLayout) rootView, iconBackground, starTextView,
          taskNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
