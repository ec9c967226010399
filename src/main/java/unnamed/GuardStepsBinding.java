/*
 * Binds the three step text views to typed fields, looked up in the order one, two, three. The
 * inflate forms inflate R.layout.guard_screen, so that layout must hold all three ids or bind
 * throws a NullPointerException naming the first one missing. attachToParent adds the root to
 * parent after a detached inflate and so needs a non-null parent. bind also works on any already
 * inflated view tree that contains the three ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** View binding of layout guard_screen. */
public final class GuardStepsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vTextStepOne;

  @NonNull
  public final TextView vTextStepTwo;

  @NonNull
  public final TextView vTextStepThree;

  private GuardStepsBinding(@NonNull View rootView, @NonNull TextView vTextStepOne, @NonNull TextView vTextStepTwo, @NonNull TextView vTextStepThree) {
    this.rootView = rootView;
    this.vTextStepOne = vTextStepOne;
    this.vTextStepTwo = vTextStepTwo;
    this.vTextStepThree = vTextStepThree;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guard_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardStepsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared throw, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.v_text_step_one;
      TextView vTextStepOne = rootView.findViewById(id);
      if (vTextStepOne == null) {
        break missingId;
      }

      id = R.id.v_text_step_two;
      TextView vTextStepTwo = rootView.findViewById(id);
      if (vTextStepTwo == null) {
        break missingId;
      }

      id = R.id.v_text_step_three;
      TextView vTextStepThree = rootView.findViewById(id);
      if (vTextStepThree == null) {
        break missingId;
      }

      return new GuardStepsBinding(rootView, vTextStepOne, vTextStepTwo, vTextStepThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
