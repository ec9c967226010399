/*
 * Binds the four views of fragment_sos under a LinearLayout root; inflate builds the tree, and
 * bind checks each id in turn, throwing with the first missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_sos. */
public final class FragmentSosBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button cancelSosButton;

  @NonNull
  public final android.widget.Button chatButton;

  @NonNull
  public final android.widget.LinearLayout liveSoundContainer;

  @NonNull
  public final android.widget.TextView liveSoundText;

  private FragmentSosBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button cancelSosButton, @NonNull android.widget.Button chatButton, @NonNull android.widget.LinearLayout liveSoundContainer, @NonNull android.widget.TextView liveSoundText) {
    this.rootView = rootView;
    this.cancelSosButton = cancelSosButton;
    this.chatButton = chatButton;
    this.liveSoundContainer = liveSoundContainer;
    this.liveSoundText = liveSoundText;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is this package's R class, the same one the other bindings qualify as unnamed.R.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    // Attaching after inflation keeps the returned root the LinearLayout; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // Left without an initializer: Java's definite-assignment rules accept it because the block
    // assigns it before any break can reach the read below.
    int id;
    missingId: {
      id = R.id.cancelSosButton;
      android.widget.Button cancelSosButton = rootView.findViewById(id);
      if (cancelSosButton == null) {
        break missingId;
      }
      id = R.id.chatButton;
      // The chatButton id is shared with fragment_child_home; the lookup is confined to this root,
      // so each binding gets its own layout's button.
      android.widget.Button chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }
      id = R.id.liveSoundContainer;
      android.widget.LinearLayout liveSoundContainer = rootView.findViewById(id);
      if (liveSoundContainer == null) {
        break missingId;
      }
      id = R.id.liveSoundText;
      android.widget.TextView liveSoundText = rootView.findViewById(id);
      if (liveSoundText == null) {
        break missingId;
      }
      return new FragmentSosBinding((android.widget.LinearLayout) rootView, cancelSosButton, chatButton, liveSoundContainer, liveSoundText);
    }
    // With liveSoundText missing, the first three lookups pass and the message names
    // R.id.liveSoundText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
