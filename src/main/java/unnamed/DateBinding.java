/*
 * Holds the single text view of a date row. inflate builds the layout and passes the root to bind,
 * which finds the view by id. If the view is missing, bind throws a NullPointerException with the
 * resource name. The root is cast to FrameLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout item_task_date. */
public final class DateBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView taskOfChildDate;

  private DateBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView taskOfChildDate) {
    this.rootView = rootView;
    this.taskOfChildDate = taskOfChildDate;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated view itself is returned; it is added to parent
    // afterwards by hand.
    View root = inflater.inflate(unnamed.R.layout.item_task_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateBinding bind(@NonNull View rootView) {
    int id = 0;
    // A failed lookup breaks out of this block with id set to the missing id, and the code after
    // the block reports it.
    missingId: {
      id = unnamed.R.id.taskOfChildDate;
      android.widget.TextView taskOfChildDate = rootView.findViewById(id);
      if (taskOfChildDate == null) {
        break missingId;
      }

      return new DateBinding((android.widget.FrameLayout) rootView, taskOfChildDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
