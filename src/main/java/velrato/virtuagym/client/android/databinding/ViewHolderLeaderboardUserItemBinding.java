/*
 * Binds a leaderboard user row that is already inflated. bind checks six children in a fixed order
 * under a ConstraintLayout root, stores all of them, and throws a NullPointerException naming the
 * first missing id. Every view it looks up becomes a field, so no child has to be fetched again
 * from getRoot().
 */
package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderLeaderboardUserItemBinding implements ViewBinding {
    @NonNull
    public final ImageView brandedOverlay;
    /**
     * The cast in bind requires a RoundedImageView at R.id.image.
     */
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView rank;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView userCard;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView value;

    public ViewHolderLeaderboardUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandedOverlay, @NonNull RoundedImageView image, @NonNull TextView rank, @NonNull CardView userCard, @NonNull TextView username, @NonNull TextView value) {
        this.rootView = rootView;
        this.brandedOverlay = brandedOverlay;
        this.image = image;
        this.rank = rank;
        this.userCard = userCard;
        this.username = username;
        this.value = value;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderLeaderboardUserItemBinding bind(@NonNull View rootView) {
        // id is reassigned ahead of each lookup; for example, with branded_overlay, image and rank
        // present but user_card absent, the throw reports user_card and username and value are
        // never looked up.
        int id = R.id.branded_overlay;
        ImageView brandedOverlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.branded_overlay);
        if (brandedOverlay != null) {
            id = R.id.image;
            RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.rank;
                TextView rank = (TextView) ViewBindings.findChildViewById(rootView, R.id.rank);
                if (rank != null) {
                    id = R.id.user_card;
                    CardView userCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.user_card);
                    if (userCard != null) {
                        id = R.id.username;
                        TextView username = (TextView) ViewBindings.findChildViewById(rootView, R.id.username);
                        if (username != null) {
                            id = R.id.value;
                            TextView value = (TextView) ViewBindings.findChildViewById(rootView, R.id.value);
                            if (value != null) {
                                // Arguments go in the order root, brandedOverlay, image, rank,
                                // userCard, username, value, which matches the lookup order;
                                // swapping two of rank, username and value would still compile,
                                // since they share the TextView type.
                                return new ViewHolderLeaderboardUserItemBinding((ConstraintLayout) rootView, brandedOverlay, image, rank, userCard, username, value);
                            }
                        }
                    }
                }
            }
        }
        // The resource name gives the package-qualified id, so the missing view can be located in
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
