/*
 * Holds typed references to the views of the fragment_parent_list layout: a toolbar, a view
 * animator, a recycler list, an included error block and a progress bar under a LinearLayout root.
 * inflate builds the layout and hands its root to bind, which looks up each view by id and fails
 * on the first one missing. The included error block gets its own binding, so its children are
 * checked as well.
 */
package org.nordatra.family.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of layout fragment_parent_list. */
public final class FragmentParentListBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ViewAnimator animator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final ParentListErrorBinding errorState;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  private FragmentParentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ViewAnimator animator, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull ParentListErrorBinding errorState, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.animator = animator;
    this.recyclerView = recyclerView;
    this.errorState = errorState;
    this.progressBar = progressBar;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it only for layout parameters; attaching is
    // done explicitly below, so the returned root is the inflated view rather than parent.
    View root = inflater.inflate(org.nordatra.family.child.R.layout.fragment_parent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing, so a break leaves id on the missing view; example: if
    // the toolbar is found but the animator is not, the message names the animator's resource.
    missingId: {
      id = org.nordatra.family.child.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.animator;
      android.widget.ViewAnimator animator = rootView.findViewById(id);
      if (animator == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.errorState;
      View errorStateView = rootView.findViewById(id);
      if (errorStateView == null) {
        break missingId;
      }
      // The include's root view is handed on, and its binding throws in the same way if any of its
      // own views is absent.
      ParentListErrorBinding errorState = ParentListErrorBinding.bind(errorStateView);
      id = org.nordatra.family.child.R.id.progressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentParentListBinding((android.widget.LinearLayout) rootView, toolbar, animator, recyclerView, errorState, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
