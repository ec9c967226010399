/*
 * Holds typed references to the eight views of the child_settings layout, including the two
 * switches and the progress bar. Unlike the other bindings here, it resolves ids through the R
 * class of its own package, because R is not qualified or imported. inflate passes the new root to
 * bind. bind looks up each view by id in order and builds the holder through the private
 * constructor. The first missing view stops the lookup and is named in a NullPointerException, so
 * a layout lacking one of these views fails at binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout child_settings. */
public final class ChildSettingsBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat soundToggle;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat statToggle;

  @NonNull
  public final android.widget.TextView privacyView;

  @NonNull
  public final android.widget.TextView termsView;

  @NonNull
  public final android.widget.TextView videoView;

  @NonNull
  public final android.widget.TextView versionView;

  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Private, so every instance comes from bind with all eight views checked for null.
   */
  private ChildSettingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.SwitchCompat soundToggle, @NonNull android.widget.LinearLayout contentView, @NonNull androidx.appcompat.widget.SwitchCompat statToggle, @NonNull android.widget.TextView privacyView, @NonNull android.widget.TextView termsView, @NonNull android.widget.TextView videoView, @NonNull android.widget.TextView versionView, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.soundToggle = soundToggle;
    this.contentView = contentView;
    this.statToggle = statToggle;
    this.privacyView = privacyView;
    this.termsView = termsView;
    this.videoView = videoView;
    this.versionView = versionView;
    this.progress = progress;
  }

  /**
   * The root LinearLayout cast in bind, the view to add to a hierarchy.
   */
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ChildSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, so inflate returns the layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.child_settings, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSettingsBinding bind(@NonNull View rootView) {
    // Every path assigns id before the error uses it, so the initial 0 is never what gets
    // reported.
    int id = 0;
    // Labeled block: a break skips the return and reaches the exception.
    missingId: {
      id = R.id.soundToggle;
      androidx.appcompat.widget.SwitchCompat soundToggle = rootView.findViewById(id);
      if (soundToggle == null) {
        break missingId;
      }
      id = R.id.contentView;
      android.widget.LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.statToggle;
      androidx.appcompat.widget.SwitchCompat statToggle = rootView.findViewById(id);
      if (statToggle == null) {
        break missingId;
      }
      id = R.id.privacyView;
      android.widget.TextView privacyView = rootView.findViewById(id);
      if (privacyView == null) {
        break missingId;
      }
      id = R.id.termsView;
      android.widget.TextView termsView = rootView.findViewById(id);
      if (termsView == null) {
        break missingId;
      }
      id = R.id.videoView;
      android.widget.TextView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.versionView;
      android.widget.TextView versionView = rootView.findViewById(id);
      if (versionView == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChildSettingsBinding((android.widget.LinearLayout) rootView, soundToggle, contentView, statToggle, privacyView, termsView, videoView, versionView, progress);
    }
    // The qualified name, such as "<package>:id/statToggle", tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
