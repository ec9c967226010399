/*
 * Binds the views of a merge layout. Because a merge layout's children land directly in the
 * parent, the parent itself becomes the root. inflate attaches the layout to the given parent and
 * then runs bind on that parent. bind looks up each required view by id in a fixed order and
 * builds the binding only when all seven are found. The first view that is missing ends the
 * lookup, and the method throws with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import unnamed.R;

/** View binding of merge layout popup_cloud_view. */
public final class PopupCloudViewBinding implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.ImageView type;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final org.nordatra.tenetds.classic.RatingBar ratingBar;

  @NonNull
  public final android.widget.EditText input;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttons;

  private PopupCloudViewBinding(@NonNull android.view.View rootView, @NonNull android.widget.ImageView type, @NonNull android.widget.ImageView close, @NonNull android.widget.TextView title, @NonNull android.widget.TextView message, @NonNull org.nordatra.tenetds.classic.RatingBar ratingBar, @NonNull android.widget.EditText input, @NonNull androidx.appcompat.widget.LinearLayoutCompat buttons) {
    this.rootView = rootView;
    this.type = type;
    this.close = close;
    this.title = title;
    this.message = message;
    this.ratingBar = ratingBar;
    this.input = input;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null: a merge layout has no root element of its own, so it can only be
   * inflated into an existing group.
   */
  @NonNull
  public static PopupCloudViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the merged children to it, which is why bind then searches
    // parent and not a view returned by the inflater.
    inflater.inflate(R.layout.popup_cloud_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PopupCloudViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out past the return, with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.type;
      android.widget.ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }
      id = R.id.close;
      android.widget.ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      android.widget.TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      org.nordatra.tenetds.classic.RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.input;
      android.widget.EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.buttons;
      androidx.appcompat.widget.LinearLayoutCompat buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }
      // rootView is the parent that inflate was given, so getRoot returns that group rather than a
      // view of this layout.
      return new PopupCloudViewBinding((android.view.View) rootView, type, close, title, message, ratingBar, input, buttons);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
