/*
 * Binds layout activity_just_webview to a typed object. inflate creates the views and hands the
 * root to bind. bind finds the WebView by id and throws at once if it is absent. The root is cast
 * to FrameLayout, so the layout's top view must be one.
 */
package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout activity_just_webview. */
public final class ActivityJustWebviewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.webkit.WebView webView;

  private ActivityJustWebviewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJustWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJustWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and, if asked, adds the root by hand. With attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(org.nordatra.app.R.layout.activity_just_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJustWebviewBinding bind(@NonNull View rootView) {
    int id = 0;
    // id is set before each lookup, so leaving the block by break lets id name the view that was
    // not found.
    missingId: {
      id = org.nordatra.app.R.id.webView;
      android.webkit.WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityJustWebviewBinding((android.widget.FrameLayout) rootView, webView);
    }
    // getResourceName returns the id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
