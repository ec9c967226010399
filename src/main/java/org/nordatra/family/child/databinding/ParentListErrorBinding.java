/*
 * Holds typed references to the views of the parent_list_error layout: an illustration block, a
 * title, a description, and retry and close buttons under a LinearLayout root. It can inflate the
 * layout itself or, through bind, wrap a view already inflated elsewhere, as the
 * fragment_parent_list binding does with its included error block.
 */
package org.nordatra.family.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of layout parent_list_error. */
public final class ParentListErrorBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final org.nordatra.pingods.GraphicBlock illustration;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.Button retryButton;

  @NonNull
  public final android.widget.Button closeButton;

  private ParentListErrorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull org.nordatra.pingods.GraphicBlock illustration, @NonNull android.widget.TextView title, @NonNull android.widget.TextView description, @NonNull android.widget.Button retryButton, @NonNull android.widget.Button closeButton) {
    this.rootView = rootView;
    this.illustration = illustration;
    this.title = title;
    this.description = description;
    this.retryButton = retryButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added by hand when
    // attachToParent is set, then bound.
    View root = inflater.inflate(org.nordatra.family.child.R.layout.parent_list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentListErrorBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order and the first null breaks out with id still holding its
    // identifier; example: with illustration and title present and description missing, the
    // exception names description.
    missingId: {
      id = org.nordatra.family.child.R.id.illustration;
      org.nordatra.pingods.GraphicBlock illustration = rootView.findViewById(id);
      if (illustration == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.description;
      android.widget.TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.retryButton;
      android.widget.Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      id = org.nordatra.family.child.R.id.closeButton;
      android.widget.Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      // Reached only when all five views exist; the root must be a LinearLayout or the cast
      // throws.
      return new ParentListErrorBinding((android.widget.LinearLayout) rootView, illustration, title, description, retryButton, closeButton);
    }
    // getResourceName turns the missing id into its full resource name for the message, and the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
