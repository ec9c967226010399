/*
 * Holds typed references to the views of the fragment_hello layout: three text views, an image
 * view and a button under a LinearLayout root. inflate creates the layout and bind checks each
 * required view by id, so a layout lacking one fails at binding time rather than when the view is
 * first used.
 */
package org.nordatra.firstsession.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_hello. */
public final class FragmentHelloBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvGreeting;

  @NonNull
  public final android.widget.ImageView callBtn;

  @NonNull
  public final android.widget.Button letsGo;

  private FragmentHelloBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvSubtitle, @NonNull android.widget.TextView tvGreeting, @NonNull android.widget.ImageView callBtn, @NonNull android.widget.Button letsGo) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvGreeting = tvGreeting;
    this.callBtn = callBtn;
    this.letsGo = letsGo;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, which bind needs;
    // attaching happens separately when asked.
    View root = inflater.inflate(org.nordatra.firstsession.child.R.layout.fragment_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelloBinding bind(@NonNull View rootView) {
    // id always tracks the view being looked up, so after a break it names the one that was not
    // found.
    int id = 0;
    missingId: {
      id = org.nordatra.firstsession.child.R.id.tvTitle;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = org.nordatra.firstsession.child.R.id.tvSubtitle;
      android.widget.TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = org.nordatra.firstsession.child.R.id.tvGreeting;
      android.widget.TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = org.nordatra.firstsession.child.R.id.callBtn;
      android.widget.ImageView callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      // Example: if letsGo is the only missing view, the four earlier lookups pass, id ends as
      // R.id.letsGo and the message carries its resource name.
      id = org.nordatra.firstsession.child.R.id.letsGo;
      android.widget.Button letsGo = rootView.findViewById(id);
      if (letsGo == null) {
        break missingId;
      }

      // All five references are non-null here; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentHelloBinding((android.widget.LinearLayout) rootView, tvTitle, tvSubtitle, tvGreeting, callBtn, letsGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
