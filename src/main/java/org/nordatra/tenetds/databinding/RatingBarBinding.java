/*
 * Binds the five star ImageViews of a merge layout to fields. A merge layout has no root of its
 * own, so inflate puts the stars straight into parent, and bind then searches that parent, which
 * becomes rootView. bind looks the stars up in order and fails on the first one that is missing.
 */
package org.nordatra.tenetds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import org.nordatra.tenetds.R;

/** View binding of merge layout tenetds_rating_bar. */
public final class RatingBarBinding {
  /**
   * Holds the parent the merge layout was inflated into, not a view from the layout itself.
   */
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final android.widget.ImageView star1;

  @NonNull
  public final android.widget.ImageView star2;

  @NonNull
  public final android.widget.ImageView star3;

  @NonNull
  public final android.widget.ImageView star4;

  @NonNull
  public final android.widget.ImageView star5;

  private RatingBarBinding(@NonNull android.view.View rootView, @NonNull android.widget.ImageView star1, @NonNull android.widget.ImageView star2, @NonNull android.widget.ImageView star3, @NonNull android.widget.ImageView star4, @NonNull android.widget.ImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * parent is required because merge content can only be inflated into an existing parent, and it
   * is always attached there.
   */
  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.tenetds_rating_bar, parent);
    return bind(parent);
  }

  /**
   * rootView must be the view that directly contains the stars; for this merge layout that is the
   * parent.
   */
  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the missing view's id.
    // The labelled block lets a break skip the constructor.
    missingId: {
      id = R.id.star1;
      android.widget.ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }
      id = R.id.star2;
      android.widget.ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }
      id = R.id.star3;
      android.widget.ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }
      id = R.id.star4;
      android.widget.ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }
      id = R.id.star5;
      android.widget.ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }
      return new RatingBarBinding((android.view.View) rootView, star1, star2, star3, star4, star5);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
