/*
 * Binds the pedometer_encouragement layout. inflate creates the views and passes the root to bind,
 * which casts it to LinearLayout and finds the image and the two level texts by id. This binding
 * does not implement ViewBinding, and it exposes the root twice: as rootView and as
 * encouragementRoot. A lookup that finds nothing throws with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout pedometer_encouragement. */
public final class PedometerEncouragementBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout encouragementRoot;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView levelNumber;

  @NonNull
  public final android.widget.TextView levelName;

  private PedometerEncouragementBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout encouragementRoot, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView levelNumber, @NonNull android.widget.TextView levelName) {
    this.rootView = rootView;
    this.encouragementRoot = encouragementRoot;
    this.imageView = imageView;
    this.levelNumber = levelNumber;
    this.levelName = levelName;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedometerEncouragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedometerEncouragementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(unnamed.R.layout.pedometer_encouragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedometerEncouragementBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      // The root itself is the encouragementRoot view, so no lookup is needed. A root that is not
      // a LinearLayout fails here with a ClassCastException.
      android.widget.LinearLayout encouragementRoot = (android.widget.LinearLayout) rootView;

      // Lookups run in order and each sets id first, so the thrown message names the first view
      // absent from the layout.
      id = unnamed.R.id.imageView;
      android.widget.ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = unnamed.R.id.levelNumber;
      android.widget.TextView levelNumber = rootView.findViewById(id);
      if (levelNumber == null) {
        break missingId;
      }

      id = unnamed.R.id.levelName;
      android.widget.TextView levelName = rootView.findViewById(id);
      if (levelName == null) {
        break missingId;
      }

      return new PedometerEncouragementBinding((android.widget.LinearLayout) rootView, encouragementRoot, imageView, levelNumber, levelName);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
