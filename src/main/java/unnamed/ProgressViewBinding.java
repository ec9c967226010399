/*
 * Binds the views of progress_view, whose root is a LinearLayout, to typed fields. Both inflate
 * overloads go through the three-argument one. That overload inflates without attaching, adds the
 * root to parent only when asked, and then hands the root to bind. bind looks up the eleven
 * required views one by one in field order and builds the binding only when all are found. The
 * first missing view stops the search, and its resource name goes into the thrown
 * NullPointerException. The binding only holds references and never changes the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout progress_view. */
public final class ProgressViewBinding {
  /**
   * rootView is the inflated root itself and is what getRoot returns, while the eleven public
   * fields are views found under it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout pingoProgressView;

  @NonNull
  public final android.widget.TextView stepCounterTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pingoImageView;

  @NonNull
  public final android.widget.LinearLayout progressBar;

  @NonNull
  public final android.view.View startLineView;

  @NonNull
  public final android.view.View middleLineView;

  @NonNull
  public final android.view.View endLineView;

  @NonNull
  public final android.widget.TextView textView0;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  private ProgressViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout pingoProgressView, @NonNull android.widget.TextView stepCounterTextView, @NonNull androidx.appcompat.widget.AppCompatImageView pingoImageView, @NonNull android.widget.LinearLayout progressBar, @NonNull android.view.View startLineView, @NonNull android.view.View middleLineView, @NonNull android.view.View endLineView, @NonNull android.widget.TextView textView0, @NonNull android.widget.TextView textView1, @NonNull android.widget.TextView textView2, @NonNull android.widget.TextView textView3) {
    this.rootView = rootView;
    this.pingoProgressView = pingoProgressView;
    this.stepCounterTextView = stepCounterTextView;
    this.pingoImageView = pingoImageView;
    this.progressBar = progressBar;
    this.startLineView = startLineView;
    this.middleLineView = middleLineView;
    this.endLineView = endLineView;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so its own layout_width and
    // layout_height stay unapplied until it is added to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build the root's layout params from
    // the parent's type.
    View root = inflater.inflate(unnamed.R.layout.progress_view, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // The starting 0 only makes id definitely assigned; each lookup sets it before any break.
    int id = 0;
    // Each break leaves the labelled block and skips the return, with id naming the view that was
    // not found.
    missingId: {
      id = unnamed.R.id.pingoProgressView;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id appears twice the first view found is the one bound.
      android.widget.LinearLayout pingoProgressView = rootView.findViewById(id);
      if (pingoProgressView == null) {
        break missingId;
      }

      id = unnamed.R.id.stepCounterTextView;
      android.widget.TextView stepCounterTextView = rootView.findViewById(id);
      if (stepCounterTextView == null) {
        break missingId;
      }

      id = unnamed.R.id.pingoImageView;
      androidx.appcompat.widget.AppCompatImageView pingoImageView = rootView.findViewById(id);
      if (pingoImageView == null) {
        break missingId;
      }

      id = unnamed.R.id.progressBar;
      android.widget.LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = unnamed.R.id.startLineView;
      android.view.View startLineView = rootView.findViewById(id);
      if (startLineView == null) {
        break missingId;
      }

      id = unnamed.R.id.middleLineView;
      android.view.View middleLineView = rootView.findViewById(id);
      if (middleLineView == null) {
        break missingId;
      }

      id = unnamed.R.id.endLineView;
      android.view.View endLineView = rootView.findViewById(id);
      if (endLineView == null) {
        break missingId;
      }

      // The four text views and three line views are looked up the same way, and none of them is
      // optional.
      id = unnamed.R.id.textView0;
      android.widget.TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        break missingId;
      }

      id = unnamed.R.id.textView1;
      android.widget.TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = unnamed.R.id.textView2;
      android.widget.TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = unnamed.R.id.textView3;
      android.widget.TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ProgressViewBinding((android.widget.LinearLayout) rootView, pingoProgressView, stepCounterTextView, pingoImageView, progressBar, startLineView, middleLineView, endLineView, textView0, textView1, textView2, textView3);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
