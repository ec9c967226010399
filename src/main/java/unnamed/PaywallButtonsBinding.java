/*
 * Binds the paywall_buttons layout. inflate builds the view tree and passes it to bind, which
 * looks up both dev-menu buttons by id and wraps them together with the root LinearLayout. A
 * missing view fails at once with the resource name of the id that was not found, so a layout edit
 * that drops or renames an id breaks here and not later.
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

/** View binding of layout paywall_buttons. */
public final class PaywallButtonsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button devMenuButton1;

  @NonNull
  public final android.widget.Button devMenuButton2;

  private PaywallButtonsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button devMenuButton1, @NonNull android.widget.Button devMenuButton2) {
    this.rootView = rootView;
    this.devMenuButton1 = devMenuButton1;
    this.devMenuButton2 = devMenuButton2;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below only when asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(unnamed.R.layout.paywall_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallButtonsBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so after a break the message names the view that was
    // missing.
    int id = 0;
    missingId: {
      id = unnamed.R.id.dev_menu_button_1;
      android.widget.Button devMenuButton1 = rootView.findViewById(id);
      if (devMenuButton1 == null) {
        break missingId;
      }

      id = unnamed.R.id.dev_menu_button_2;
      android.widget.Button devMenuButton2 = rootView.findViewById(id);
      if (devMenuButton2 == null) {
        break missingId;
      }

      return new PaywallButtonsBinding((android.widget.LinearLayout) rootView, devMenuButton1, devMenuButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
