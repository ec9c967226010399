/*
 * Binds activity_guard, whose root FrameLayout is itself the container, so the root and container
 * fields hold the same view. inflate never attaches during inflation; it adds the root to parent
 * afterwards only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View binding of layout activity_guard. */
public final class ActivityGuardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityGuardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching happens below.
    View root = inflater.inflate(R.layout.activity_guard, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardBinding bind(@NonNull View rootView) {
    // Fails at once, naming the parameter, when a null gets past the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Nothing is looked up by id: the root is cast and used for both fields, so it must be a
    // FrameLayout.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityGuardBinding(container, container);
  }
}
