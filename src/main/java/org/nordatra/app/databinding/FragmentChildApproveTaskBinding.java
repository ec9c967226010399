/*
 * Binds fragment_child_approve_task to a typed object. inflate builds the tree, and bind checks
 * for background, title, pointsTitle, itemsRecycler and progressBar in that order. bind throws a
 * NullPointerException naming the first id it cannot find. A successful bind returns an instance
 * whose five view fields and root are all set.
 */
package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_child_approve_task. */
public final class FragmentChildApproveTaskBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout background;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView pointsTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemsRecycler;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Private, so bind is the only caller, and every view passed in has already been found.
   */
  private FragmentChildApproveTaskBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout background, @NonNull android.widget.TextView title, @NonNull android.widget.TextView pointsTitle, @NonNull androidx.recyclerview.widget.RecyclerView itemsRecycler, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
    this.pointsTitle = pointsTitle;
    this.itemsRecycler = itemsRecycler;
    this.progressBar = progressBar;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildApproveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildApproveTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to the parent if requested. In that case the
    // parent cannot be null.
    View root = inflater.inflate(org.nordatra.app.R.layout.fragment_child_approve_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildApproveTaskBinding bind(@NonNull View rootView) {
    // Starts at 0, and each lookup below overwrites it, so on a failure it holds the id of the
    // view just searched for. For example, a missing pointsTitle reports pointsTitle even if
    // itemsRecycler is also absent.
    int id = 0;
    missingId: {
      id = org.nordatra.app.R.id.background;
      android.widget.LinearLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.pointsTitle;
      android.widget.TextView pointsTitle = rootView.findViewById(id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.itemsRecycler;
      // The androidx RecyclerView class, not a framework widget. A view of another class under
      // this id throws ClassCastException.
      androidx.recyclerview.widget.RecyclerView itemsRecycler = rootView.findViewById(id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.progressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast to FrameLayout, so the layout's root must be one.
      return new FragmentChildApproveTaskBinding((android.widget.FrameLayout) rootView, background, title, pointsTitle, itemsRecycler, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
