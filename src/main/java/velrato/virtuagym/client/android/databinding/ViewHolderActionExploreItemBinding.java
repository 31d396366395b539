/*
 * Binds the explore action item layout: a CardView, an icon, a text and a plain stroke View under
 * a ConstraintLayout root. inflate takes an optional parent, inflates against it and attaches only
 * if asked. It then checks the four children in order and throws on the first one absent, so every
 * field of a returned binding is set.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderActionExploreItemBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final BrandAwareImageView cardIcon;
    @NonNull
    public final BrandAwareTextView cardText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View strokeView;

    public ViewHolderActionExploreItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull BrandAwareImageView cardIcon, @NonNull BrandAwareTextView cardText, @NonNull View strokeView) {
        this.rootView = rootView;
        this.card = card;
        this.cardIcon = cardIcon;
        this.cardText = cardText;
        this.strokeView = strokeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderActionExploreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params to the root while leaving the add to the next step, which is the form a
        // RecyclerView adapter needs for item views.
        View rootView = inflater.inflate(R.layout.view_holder_action_explore_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws. The root is added
        // before the child checks, so if a child is missing it stays attached to parent even
        // though inflate throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
            id = R.id.card_icon;
            BrandAwareImageView cardIcon = (BrandAwareImageView) ViewBindings.findChildViewById(rootView, R.id.card_icon);
            if (cardIcon != null) {
                id = R.id.card_text;
                BrandAwareTextView cardText = (BrandAwareTextView) ViewBindings.findChildViewById(rootView, R.id.card_text);
                if (cardText != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.stroke_view;
                    // strokeView is looked up as a plain View, so a view of any type with that id
                    // passes.
                    View strokeView = ViewBindings.findChildViewById(rootView, R.id.stroke_view);
                    if (strokeView != null) {
                        return new ViewHolderActionExploreItemBinding(root, card, cardIcon, cardText, strokeView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
