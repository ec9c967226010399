/*
 * Binds fragment_chat_stickers to a typed object with five child views. inflate builds the tree,
 * and bind finds backdrop, header, stickersContainer, loader and emptyState in that order. bind
 * stops at the first view that cannot be found and throws, naming it. Because the object is
 * created only after every lookup succeeds, a caller never holds a partly bound instance.
 */
package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_chat_stickers. */
public final class FragmentChatStickersBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout backdrop;

  @NonNull
  public final android.widget.LinearLayout header;

  @NonNull
  public final android.widget.FrameLayout stickersContainer;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.TextView emptyState;

  /**
   * Private and reached only from bind, after all five lookups have succeeded.
   */
  private FragmentChatStickersBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout backdrop, @NonNull android.widget.LinearLayout header, @NonNull android.widget.FrameLayout stickersContainer, @NonNull android.widget.ProgressBar loader, @NonNull android.widget.TextView emptyState) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.header = header;
    this.stickersContainer = stickersContainer;
    this.loader = loader;
    this.emptyState = emptyState;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The root is then added through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(org.nordatra.app.R.layout.fragment_chat_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatStickersBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById, so after a break it holds the id of the view that
    // failed. For example, if header and loader are both absent, header is reported and loader is
    // never looked up.
    int id = 0;
    missingId: {
      id = org.nordatra.app.R.id.backdrop;
      android.widget.LinearLayout backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.header;
      android.widget.LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.stickersContainer;
      // findViewById is generic, so the declared FrameLayout type decides the cast; a view of
      // another class under this id throws ClassCastException.
      android.widget.FrameLayout stickersContainer = rootView.findViewById(id);
      if (stickersContainer == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.loader;
      android.widget.ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.emptyState;
      android.widget.TextView emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentChatStickersBinding((android.widget.FrameLayout) rootView, backdrop, header, stickersContainer, loader, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing id into its resource name, so the message names the view instead of giving
    // a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
