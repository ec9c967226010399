/*
 * Inflates or binds the text_item layout. Its root view is itself the single TextView, so rootView
 * and textView are the same object. inflate builds the view against parent, optionally adds it,
 * and then goes through bind, the same path as callers that already hold a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout text_item. */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  @NonNull
  public final android.widget.TextView textView;

  private TextItemBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards applies parent's layout params to the view.
    // Whether it is attached is left to attachToParent.
    View root = inflater.inflate(unnamed.R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView isn't a TextView.
    android.widget.TextView textView = (android.widget.TextView) rootView;

    return new TextItemBinding((android.widget.TextView) rootView, textView);
  }
}
