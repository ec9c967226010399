/*
 * Binds the graphic_block merge layout, whose two ImageViews become children of the parent they
 * are inflated into. A merge layout has no root of its own, so inflate requires a parent and bind
 * treats that parent as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of merge layout graphic_block. */
public final class GraphicBlockBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.ImageView background;

  @NonNull
  public final android.widget.ImageView pingo;

  private GraphicBlockBinding(@NonNull android.view.View rootView, @NonNull android.widget.ImageView background, @NonNull android.widget.ImageView pingo) {
    this.rootView = rootView;
    this.background = background;
    this.pingo = pingo;
  }

  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This two-argument inflate attaches to parent, which a merge layout requires; the children go
    // straight into parent, so parent is what gets bound.
    inflater.inflate(R.layout.graphic_block, parent);
    return bind(parent);
  }

  @NonNull
  public static GraphicBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      android.widget.ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }
      id = R.id.pingo;
      android.widget.ImageView pingo = rootView.findViewById(id);
      if (pingo == null) {
        break missingId;
      }
      // rootView is the parent container here, so getRoot returns that parent, not an inflated
      // view.
      return new GraphicBlockBinding((android.view.View) rootView, background, pingo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
