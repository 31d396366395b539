/*
 * Wraps an event grid placeholder view that is already inflated. bind casts the given root to
 * ConstraintLayout and checks that overlay_image and top_layout_placeholder exist beneath it, but
 * it keeps only the root in the binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class EventGridItemPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EventGridItemPlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EventGridItemPlaceholderBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id tracks the view currently being looked up, so the exception at the end names the
        // first missing one; for example, if overlay_image is found but top_layout_placeholder is
        // not, id has already advanced and the message names top_layout_placeholder.
        int id = R.id.overlay_image;
        ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.overlay_image);
        if (overlayImage != null) {
            id = R.id.top_layout_placeholder;
            ConstraintLayout topLayoutPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_layout_placeholder);
            if (topLayoutPlaceholder != null) {
                return new EventGridItemPlaceholderBinding(root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
