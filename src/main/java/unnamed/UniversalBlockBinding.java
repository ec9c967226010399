/*
 * Inflates the tenetds_universal_block merge layout into a parent, or binds one already there, and
 * exposes its six views as fields. Because the layout is merged, the binding's root is the parent
 * itself, not a new view. bind looks the views up in field order and stops at the first missing
 * one. Every caller therefore gets either all six views or an exception.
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

/** View binding of merge layout tenetds_universal_block. */
public final class UniversalBlockBinding implements ViewBinding {
  /**
   * The group that holds the merged views: the parent passed to inflate, or the view passed to
   * bind.
   */
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.ViewSwitcher viewSwitcher;

  @NonNull
  public final org.nordatra.tenetds.classic.IllustrationView illustration;

  @NonNull
  public final org.nordatra.tenetds.classic.IllustrationView selectedIllustration;

  @NonNull
  public final android.widget.Button secondaryButton;

  @NonNull
  public final android.view.View divider;

  private UniversalBlockBinding(@NonNull android.view.View rootView, @NonNull android.widget.TextView subtitle, @NonNull android.widget.ViewSwitcher viewSwitcher, @NonNull org.nordatra.tenetds.classic.IllustrationView illustration, @NonNull org.nordatra.tenetds.classic.IllustrationView selectedIllustration, @NonNull android.widget.Button secondaryButton, @NonNull android.view.View divider) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.viewSwitcher = viewSwitcher;
    this.illustration = illustration;
    this.selectedIllustration = selectedIllustration;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalBlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null from Java callers that ignore @NonNull, since a merge layout can't be inflated
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, inflate attaches to parent, which a merge layout requires. The
    // block's views become direct children of parent, alongside anything already in it.
    inflater.inflate(R.layout.tenetds_universal_block, parent);
    return bind(parent);
  }

  @NonNull
  public static UniversalBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id at the missing view. For example,
    // a layout without divider reports divider even though the five views before it were found.
    missingId: {
      id = R.id.subtitle;
      android.widget.TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.viewSwitcher;
      android.widget.ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }
      id = R.id.illustration;
      org.nordatra.tenetds.classic.IllustrationView illustration = rootView.findViewById(id);
      if (illustration == null) {
        break missingId;
      }
      id = R.id.selectedIllustration;
      org.nordatra.tenetds.classic.IllustrationView selectedIllustration = rootView.findViewById(id);
      if (selectedIllustration == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      return new UniversalBlockBinding((android.view.View) rootView, subtitle, viewSwitcher, illustration, selectedIllustration, secondaryButton, divider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
