package org.nordatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_diagnostic. */
public final class FragmentDiagnosticBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.Button sendButton;

  @NonNull
  public final android.widget.TextView userIdText;

  private FragmentDiagnosticBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout container, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.Button sendButton, @NonNull android.widget.TextView userIdText) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.sendButton = sendButton;
    this.userIdText = userIdText;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(org.nordatra.app.R.layout.fragment_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      android.widget.FrameLayout container = (android.widget.FrameLayout) rootView;

      id = org.nordatra.app.R.id.progress;
      android.widget.ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.sendButton;
      android.widget.Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = org.nordatra.app.R.id.userIdText;
      android.widget.TextView userIdText = rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      return new FragmentDiagnosticBinding((android.widget.FrameLayout) rootView, container, progress, sendButton, userIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
