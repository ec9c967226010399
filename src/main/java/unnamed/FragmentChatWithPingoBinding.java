/*
 * Holds direct references to the eight views of the fragment_chat_with_pingo layout, whose root is
 * a FrameLayout. Callers either inflate the layout through one of the inflate methods or hand an
 * existing view to bind. Every path ends in bind, which looks each child up once and then either
 * returns a fully populated instance or throws. Every field is final and set only by the private
 * constructor, so a returned binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout fragment_chat_with_pingo. */
public final class FragmentChatWithPingoBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pingoFriendMessages;

  @NonNull
  public final android.widget.ImageView pingoFriendClose;

  @NonNull
  public final android.widget.TextView pingoFriendButtonTooltip;

  @NonNull
  public final android.view.View tooltipArrow;

  @NonNull
  public final android.widget.FrameLayout pingoFriendVoiceButton;

  @NonNull
  public final android.widget.ImageView notRecordingState;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView recordingState;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private FragmentChatWithPingoBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView pingoFriendMessages, @NonNull android.widget.ImageView pingoFriendClose, @NonNull android.widget.TextView pingoFriendButtonTooltip, @NonNull android.view.View tooltipArrow, @NonNull android.widget.FrameLayout pingoFriendVoiceButton, @NonNull android.widget.ImageView notRecordingState, @NonNull com.airbnb.lottie.LottieAnimationView recordingState) {
    this.rootView = rootView;
    this.pingoFriendMessages = pingoFriendMessages;
    this.pingoFriendClose = pingoFriendClose;
    this.pingoFriendButtonTooltip = pingoFriendButtonTooltip;
    this.tooltipArrow = tooltipArrow;
    this.pingoFriendVoiceButton = pingoFriendVoiceButton;
    this.notRecordingState = notRecordingState;
    this.recordingState = recordingState;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWithPingoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWithPingoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches, so the returned root is the layout's own
    // FrameLayout; attachToParent true with a null parent would throw at addView.
    View root = inflater.inflate(unnamed.R.layout.fragment_chat_with_pingo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWithPingoBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a break leaves the block it names exactly the
    // view that was missing.
    int id = 0;
    missingId: {
      id = unnamed.R.id.pingoFriendMessages;
      androidx.recyclerview.widget.RecyclerView pingoFriendMessages = rootView.findViewById(id);
      if (pingoFriendMessages == null) {
        break missingId;
      }

      id = unnamed.R.id.pingoFriendClose;
      android.widget.ImageView pingoFriendClose = rootView.findViewById(id);
      if (pingoFriendClose == null) {
        break missingId;
      }

      id = unnamed.R.id.pingoFriendButtonTooltip;
      android.widget.TextView pingoFriendButtonTooltip = rootView.findViewById(id);
      if (pingoFriendButtonTooltip == null) {
        break missingId;
      }

      id = unnamed.R.id.tooltipArrow;
      android.view.View tooltipArrow = rootView.findViewById(id);
      if (tooltipArrow == null) {
        break missingId;
      }

      id = unnamed.R.id.pingoFriendVoiceButton;
      android.widget.FrameLayout pingoFriendVoiceButton = rootView.findViewById(id);
      if (pingoFriendVoiceButton == null) {
        break missingId;
      }

      id = unnamed.R.id.notRecordingState;
      android.widget.ImageView notRecordingState = rootView.findViewById(id);
      if (notRecordingState == null) {
        break missingId;
      }

      id = unnamed.R.id.recordingState;
      com.airbnb.lottie.LottieAnimationView recordingState = rootView.findViewById(id);
      if (recordingState == null) {
        break missingId;
      }

      // rootView must be the layout's FrameLayout root; any other view type throws
      // ClassCastException here.
      return new FragmentChatWithPingoBinding((android.widget.FrameLayout) rootView, pingoFriendMessages, pingoFriendClose, pingoFriendButtonTooltip, tooltipArrow, pingoFriendVoiceButton, notRecordingState, recordingState);
    }
    // For example, with pingoFriendClose absent, the message ends in the resource name of
    // R.id.pingoFriendClose, in the form package:id/pingoFriendClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
