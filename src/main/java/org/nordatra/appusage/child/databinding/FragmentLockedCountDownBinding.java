/*
 * Binds the layout fragment_locked_count_down, whose root view is itself a LockedCountDownView;
 * the binding holds only that root and returns it from getRoot. Both inflate overloads end in
 * bind, which casts the view it is given.
 */
package org.nordatra.appusage.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.nordatra.appusage.child.R;
import org.nordatra.appusage.child.presentation.LockedCountDownView;

/** View binding of layout fragment_locked_count_down. */
public final class FragmentLockedCountDownBinding {
  @NonNull
  private final LockedCountDownView rootView;

  private FragmentLockedCountDownBinding(@NonNull LockedCountDownView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LockedCountDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockedCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockedCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_locked_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockedCountDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is not a LockedCountDownView.
    return new FragmentLockedCountDownBinding((LockedCountDownView) rootView);
  }
}
