/*
 * Inflates or binds the text_combo layout, whose views merge straight into a parent, and exposes
 * its title and subtitle TextViews. inflate adds the layout's children to parent and then binds
 * parent itself, so getRoot returns that parent. bind only looks up the two ids and never inflates
 * anything.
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

/** View binding of merge layout text_combo. */
public final class TextComboBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  private TextComboBinding(@NonNull android.view.View rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextComboBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent. A merge layout needs this because it has no
    // root view of its own.
    inflater.inflate(R.layout.text_combo, parent);
    return bind(parent);
  }

  @NonNull
  public static TextComboBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out reports the first missing view. For
    // example, a layout with a title but no subtitle names subtitle in the exception.
    missingId: {
      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      android.widget.TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      return new TextComboBinding((android.view.View) rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
