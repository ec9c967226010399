/*
 * Binds the rating_bar merge layout: five star images that sit directly in whatever parent they
 * are merged into. A merge layout has no root of its own, so inflate needs a parent, attaches the
 * stars to it and binds the parent itself. Unlike the other bindings, this class does not
 * implement ViewBinding. bind checks the stars from first to fifth and throws for the first
 * missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import java.lang.NullPointerException;
import java.lang.String;

/** View binding of layout rating_bar (a merge layout). */
public final class RatingBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView fifthStar;

  private RatingBarBinding(@NonNull View rootView, @NonNull ImageView firstStar,
      @NonNull ImageView secondStar, @NonNull ImageView thirdStar, @NonNull ImageView fourthStar,
      @NonNull ImageView fifthStar) {
    this.rootView = rootView;
    this.firstStar = firstStar;
    this.secondStar = secondStar;
    this.thirdStar = thirdStar;
    this.fourthStar = fourthStar;
    this.fifthStar = fifthStar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, hence the explicit check even
    // though the parameter is annotated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; the view it returns
    // is not needed.
    inflater.inflate(R.layout.rating_bar, parent);
    // The parent becomes the root, so getRoot returns the caller's ViewGroup, together with any
    // other children it already had.
    return bind(parent);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it holds the first missing star's id.
    int id;
    missingId: {
      id = R.id.firstStar;
      ImageView firstStar = rootView.findViewById(id);
      if (firstStar == null) {
        break missingId;
      }
      id = R.id.secondStar;
      ImageView secondStar = rootView.findViewById(id);
      if (secondStar == null) {
        break missingId;
      }
      id = R.id.thirdStar;
      ImageView thirdStar = rootView.findViewById(id);
      if (thirdStar == null) {
        break missingId;
      }
      id = R.id.fourthStar;
      ImageView fourthStar = rootView.findViewById(id);
      if (fourthStar == null) {
        break missingId;
      }
      id = R.id.fifthStar;
      ImageView fifthStar = rootView.findViewById(id);
      if (fifthStar == null) {
        break missingId;
      }
      // Stars are checked first to fifth, so with both thirdStar and fifthStar absent the error
      // names thirdStar.
      return new RatingBarBinding(rootView, firstStar, secondStar, thirdStar, fourthStar, fifthStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
