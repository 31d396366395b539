/*
 * Binds a Google Fit connection row that is already inflated to typed references. bind walks
 * thirteen child ids in a fixed order, each lookup nested inside the success of the previous one,
 * and throws a NullPointerException naming the first id it cannot find. Eight of the found views
 * are kept as fields alongside the LinearLayout root. connection_card, connection_image,
 * connection_name, ic_linked and layout_connection_subtitle must exist but are not stored, so code
 * that needs them has to look them up through getRoot().
 */
package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderConnectionsGoogleFitItemBinding implements ViewBinding {
    @NonNull
    public final BrandAwareRoundedButton connectButton;
    /**
     * connectionDistanceInfo and connectionDistanceInfoIcon are stored as a pair of a text and its
     * icon, both required by bind.
     */
    @NonNull
    public final TextView connectionDistanceInfo;
    /**
     * Declared as AppCompatImageView, so the cast in bind fails with ClassCastException if the
     * layout declares a plain ImageView under this id.
     */
    @NonNull
    public final AppCompatImageView connectionDistanceInfoIcon;
    @NonNull
    public final TextView connectionSubtitle;
    @NonNull
    public final TextView connectionUpdatedAt;
    /**
     * The cast requires a TipCard, or a subclass of it, at device_tip_card.
     */
    @NonNull
    public final TipCard deviceTipCard;
    /**
     * Typed as TextView, so only TextView methods are available on it without a cast, despite the
     * name.
     */
    @NonNull
    public final TextView disableButton;
    @NonNull
    public final ConstraintLayout layoutConnectedCheckmark;
    /**
     * bind casts the passed view to LinearLayout, so it must be the row's own root, not an
     * ancestor or a child.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The constructor does no checks and takes only the eight stored children, so a direct caller
     * can pass any views that satisfy the types.
     */
    public ViewHolderConnectionsGoogleFitItemBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareRoundedButton connectButton, @NonNull TextView connectionDistanceInfo, @NonNull AppCompatImageView connectionDistanceInfoIcon, @NonNull TextView connectionSubtitle, @NonNull TextView connectionUpdatedAt, @NonNull TipCard deviceTipCard, @NonNull TextView disableButton, @NonNull ConstraintLayout layoutConnectedCheckmark) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.connectionDistanceInfo = connectionDistanceInfo;
        this.connectionDistanceInfoIcon = connectionDistanceInfoIcon;
        this.connectionSubtitle = connectionSubtitle;
        this.connectionUpdatedAt = connectionUpdatedAt;
        this.deviceTipCard = deviceTipCard;
        this.disableButton = disableButton;
        this.layoutConnectedCheckmark = layoutConnectedCheckmark;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderConnectionsGoogleFitItemBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so whichever findChildViewById returns null
        // leaves its own id for the throw; for example, with connect_button and connection_card
        // present but connection_distance_info missing, the message names
        // connection_distance_info.
        int id = R.id.connect_button;
        BrandAwareRoundedButton connectButton = (BrandAwareRoundedButton) ViewBindings.findChildViewById(rootView, R.id.connect_button);
        if (connectButton != null) {
            id = R.id.connection_card;
            // connectionCard is only checked for presence and is dropped after this check.
            CardView connectionCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.connection_card);
            if (connectionCard != null) {
                id = R.id.connection_distance_info;
                TextView connectionDistanceInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.connection_distance_info);
                if (connectionDistanceInfo != null) {
                    id = R.id.connection_distance_info_icon;
                    AppCompatImageView connectionDistanceInfoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.connection_distance_info_icon);
                    if (connectionDistanceInfoIcon != null) {
                        id = R.id.connection_image;
                        // connection_image and connection_name are validated the same way and then
                        // discarded.
                        ImageView connectionImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.connection_image);
                        if (connectionImage != null) {
                            id = R.id.connection_name;
                            TextView connectionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.connection_name);
                            if (connectionName != null) {
                                id = R.id.connection_subtitle;
                                TextView connectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.connection_subtitle);
                                if (connectionSubtitle != null) {
                                    id = R.id.connection_updated_at;
                                    TextView connectionUpdatedAt = (TextView) ViewBindings.findChildViewById(rootView, R.id.connection_updated_at);
                                    if (connectionUpdatedAt != null) {
                                        id = R.id.device_tip_card;
                                        TipCard deviceTipCard = (TipCard) ViewBindings.findChildViewById(rootView, R.id.device_tip_card);
                                        if (deviceTipCard != null) {
                                            id = R.id.disable_button;
                                            TextView disableButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.disable_button);
                                            if (disableButton != null) {
                                                id = R.id.ic_linked;
                                                // ic_linked is another presence-only check; typing
                                                // it as AppCompatImageView also constrains the
                                                // element type in the layout.
                                                AppCompatImageView icLinked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ic_linked);
                                                if (icLinked != null) {
                                                    id = R.id.layout_connected_checkmark;
                                                    ConstraintLayout layoutConnectedCheckmark = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_connected_checkmark);
                                                    if (layoutConnectedCheckmark != null) {
                                                        id = R.id.layout_connection_subtitle;
                                                        // layout_connection_subtitle is the last
                                                        // presence-only check, and it is the final id that
                                                        // can appear in the exception.
                                                        ConstraintLayout layoutConnectionSubtitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_connection_subtitle);
                                                        if (layoutConnectionSubtitle != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root cast to LinearLayout happens here, after
                                                            // the child checks.
                                                            return new ViewHolderConnectionsGoogleFitItemBinding((LinearLayout) rootView, connectButton, connectionDistanceInfo, connectionDistanceInfoIcon, connectionSubtitle, connectionUpdatedAt, deviceTipCard, disableButton, layoutConnectedCheckmark);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the failing id, which locates the
        // missing view in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
