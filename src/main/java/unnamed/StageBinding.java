/*
 * View binding for a layout whose root is a LinearLayout holding nine TextViews. inflate creates
 * the view tree and hands it to bind, which looks up each child by id and throws at once if any is
 * absent. The binding then keeps direct references, so later access needs no lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout stage_standard. */
public final class StageBinding {
  /**
   * Private; callers reach it through getRoot().
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView steps;

  @NonNull
  public final android.widget.TextView vTextTitle;

  @NonNull
  public final android.widget.TextView description1;

  @NonNull
  public final android.widget.TextView description2;

  @NonNull
  public final android.widget.TextView description3;

  @NonNull
  public final android.widget.TextView description4;

  @NonNull
  public final android.widget.TextView vTextStepOne;

  @NonNull
  public final android.widget.TextView vTextStepTwo;

  @NonNull
  public final android.widget.TextView vTextStepThree;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private StageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView steps, @NonNull android.widget.TextView vTextTitle, @NonNull android.widget.TextView description1, @NonNull android.widget.TextView description2, @NonNull android.widget.TextView description3, @NonNull android.widget.TextView description4, @NonNull android.widget.TextView vTextStepOne, @NonNull android.widget.TextView vTextStepTwo, @NonNull android.widget.TextView vTextStepThree) {
    this.rootView = rootView;
    this.steps = steps;
    this.vTextTitle = vTextTitle;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.vTextStepOne = vTextStepOne;
    this.vTextStepTwo = vTextStepTwo;
    this.vTextStepThree = vTextStepThree;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself when asked, so bind sees the same tree
    // either way.
    View root = inflater.inflate(unnamed.R.layout.stage_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block names exactly the one that was
    // missing.
    int id = 0;
    // A labelled block: any failed lookup breaks out past the return and falls through to the
    // throw.
    missingId: {
      id = unnamed.R.id.steps;
      // findViewById searches the whole subtree, so each view may be nested at any depth under the
      // root.
      android.widget.TextView steps = rootView.findViewById(id);
      if (steps == null) {
        break missingId;
      }

      id = unnamed.R.id.vTextTitle;
      android.widget.TextView vTextTitle = rootView.findViewById(id);
      if (vTextTitle == null) {
        break missingId;
      }

      id = unnamed.R.id.description1;
      android.widget.TextView description1 = rootView.findViewById(id);
      if (description1 == null) {
        break missingId;
      }

      id = unnamed.R.id.description2;
      android.widget.TextView description2 = rootView.findViewById(id);
      if (description2 == null) {
        break missingId;
      }

      id = unnamed.R.id.description3;
      android.widget.TextView description3 = rootView.findViewById(id);
      if (description3 == null) {
        break missingId;
      }

      id = unnamed.R.id.description4;
      android.widget.TextView description4 = rootView.findViewById(id);
      if (description4 == null) {
        break missingId;
      }

      id = unnamed.R.id.vTextStepOne;
      android.widget.TextView vTextStepOne = rootView.findViewById(id);
      if (vTextStepOne == null) {
        break missingId;
      }

      id = unnamed.R.id.vTextStepTwo;
      android.widget.TextView vTextStepTwo = rootView.findViewById(id);
      if (vTextStepTwo == null) {
        break missingId;
      }

      id = unnamed.R.id.vTextStepThree;
      android.widget.TextView vTextStepThree = rootView.findViewById(id);
      if (vTextStepThree == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new StageBinding((android.widget.LinearLayout) rootView, steps, vTextTitle, description1, description2, description3, description4, vTextStepOne, vTextStepTwo, vTextStepThree);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, instead of at
    // a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
