/*
 * Binds the fragment_pedometer layout: six plain views plus two included sub-layouts, each wrapped
 * in its own binding. bind walks the ids in order. For each include, it first finds the include's
 * root view and then hands that view to PedometerEncouragementBinding.bind or
 * PedometerPermissionBinding.bind. The children of those two includes are therefore not looked up
 * here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_pedometer. */
public final class FragmentPedometerBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout pedometerCard;

  @NonNull
  public final unnamed.StepsToggle stepsToggle;

  @NonNull
  public final android.widget.FrameLayout todayStepsContainer;

  @NonNull
  public final org.nordatra.uikit.child.components.DiagramView weekStepsDiagram;

  @NonNull
  public final android.widget.ProgressBar pedometerLoader;

  /**
   * Nested binding built from the view found under R.id.encouragement, not a view itself.
   */
  @NonNull
  public final PedometerEncouragementBinding encouragement;

  @NonNull
  public final PedometerPermissionBinding permissionLayout;

  private FragmentPedometerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout pedometerCard, @NonNull unnamed.StepsToggle stepsToggle, @NonNull android.widget.FrameLayout todayStepsContainer, @NonNull org.nordatra.uikit.child.components.DiagramView weekStepsDiagram, @NonNull android.widget.ProgressBar pedometerLoader, @NonNull PedometerEncouragementBinding encouragement, @NonNull PedometerPermissionBinding permissionLayout) {
    this.rootView = rootView;
    this.pedometerCard = pedometerCard;
    this.stepsToggle = stepsToggle;
    this.todayStepsContainer = todayStepsContainer;
    this.weekStepsDiagram = weekStepsDiagram;
    this.pedometerLoader = pedometerLoader;
    this.encouragement = encouragement;
    this.permissionLayout = permissionLayout;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but left unattached; addView attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(unnamed.R.layout.fragment_pedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedometerBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a break can name it in the exception.
    int id = 0;
    missingId: {
      id = unnamed.R.id.pedometerCard;
      android.widget.LinearLayout pedometerCard = rootView.findViewById(id);
      if (pedometerCard == null) {
        break missingId;
      }

      id = unnamed.R.id.stepsToggle;
      // Custom view types such as StepsToggle are cast the same way, so the layout must declare
      // that exact class, or a subclass, at this id.
      unnamed.StepsToggle stepsToggle = rootView.findViewById(id);
      if (stepsToggle == null) {
        break missingId;
      }

      id = unnamed.R.id.todayStepsContainer;
      android.widget.FrameLayout todayStepsContainer = rootView.findViewById(id);
      if (todayStepsContainer == null) {
        break missingId;
      }

      id = unnamed.R.id.weekStepsDiagram;
      org.nordatra.uikit.child.components.DiagramView weekStepsDiagram = rootView.findViewById(id);
      if (weekStepsDiagram == null) {
        break missingId;
      }

      id = unnamed.R.id.pedometerLoader;
      android.widget.ProgressBar pedometerLoader = rootView.findViewById(id);
      if (pedometerLoader == null) {
        break missingId;
      }

      id = unnamed.R.id.encouragement;
      // Looked up as a plain View: only its presence is checked here, and its type and contents
      // are left to the nested bind.
      View encouragementView = rootView.findViewById(id);
      if (encouragementView == null) {
        break missingId;
      }
      PedometerEncouragementBinding encouragement = PedometerEncouragementBinding.bind(encouragementView);

      id = unnamed.R.id.permissionLayout;
      View permissionLayoutView = rootView.findViewById(id);
      if (permissionLayoutView == null) {
        break missingId;
      }
      PedometerPermissionBinding permissionLayout = PedometerPermissionBinding.bind(permissionLayoutView);

      // Reached only once all eight references exist; rootView must be a FrameLayout or this cast
      // throws.
      return new FragmentPedometerBinding((android.widget.FrameLayout) rootView, pedometerCard, stepsToggle, todayStepsContainer, weekStepsDiagram, pedometerLoader, encouragement, permissionLayout);
    }
    // If permissionLayout is absent, id is R.id.permissionLayout and the message reports its
    // resource name, even though encouragement was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
