package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_todo_popup_child. */
public final class FragmentTodoPopupChildBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout backgroundView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.TextView title;

  private FragmentTodoPopupChildBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout backgroundView, @NonNull androidx.viewpager.widget.ViewPager viewPager, @NonNull android.widget.Button closeButton, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.viewPager = viewPager;
    this.closeButton = closeButton;
    this.title = title;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoPopupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoPopupChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(org.nordatra.app.R.layout.fragment_todo_popup_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoPopupChildBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = org.nordatra.app.R.id.backgroundView;
      android.widget.LinearLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.closeButton;
      android.widget.Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTodoPopupChildBinding((android.widget.FrameLayout) rootView, backgroundView, viewPager, closeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
