/*
 * Gives typed access to fragment_article's single WebView. Both inflate overloads end in bind,
 * which is also the entry point for an already inflated root. Construction happens only after the
 * lookup succeeds, so webView is never null.
 */
package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import org.nordatra.app.R;

/** View binding of layout fragment_article. */
public final class FragmentArticleBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.webkit.WebView webView;

  private FragmentArticleBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching, if
    // requested, is done through addView.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // Left unassigned: the block's first statement assigns it, so Java's definite-assignment check
    // accepts its use after the block.
    int id;
    missingId: {
      id = R.id.webView;
      android.webkit.WebView webView = rootView.findViewById(id);
      // Null means no view with this id exists anywhere under rootView, including rootView itself.
      if (webView == null) {
        break missingId;
      }
      return new FragmentArticleBinding((android.widget.FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a binding-specific type. Callers see "Missing
    // required view with ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
