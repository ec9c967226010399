/*
 * Binds the radio layout, whose root is itself the RadioGroup, so the binding exposes the same
 * view twice, as root and as radioGroup. inflate inflates without attaching, adds the view to the
 * parent when asked, and then hands it to bind.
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

/** View binding of layout radio. */
public final class RadioBinding implements ViewBinding {
  @NonNull
  private final android.widget.RadioGroup rootView;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  private RadioBinding(@NonNull android.widget.RadioGroup rootView, @NonNull android.widget.RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public android.widget.RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand still gives the root layout params for
    // parent, while returning the layout's own root rather than the parent.
    View root = inflater.inflate(unnamed.R.layout.radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBinding bind(@NonNull View rootView) {
    // The check covers Java callers that ignore the annotation. bind looks nothing up and casts
    // the root, so a root that is not a RadioGroup throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) rootView;

    return new RadioBinding((android.widget.RadioGroup) rootView, radioGroup);
  }
}
