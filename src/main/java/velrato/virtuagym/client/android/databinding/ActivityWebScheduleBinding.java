/*
 * Holds typed references to the root ConstraintLayout and the content FrameLayout of the
 * activity_web_schedule layout. The static inflate factory builds the view tree, looks up the
 * child and throws if it is absent, so a binding obtained from inflate always has both views.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityWebScheduleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout root;

    public ActivityWebScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame) {
        this.root = rootView;
        this.contentFrame = contentFrame;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityWebScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // are applied and the caller must attach getRoot() itself.
        View rootView = inflater.inflate(R.layout.activity_web_schedule, null, false);
        // The field is named contentFrame, but the id looked up is R.id.content.
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
        }
        return new ActivityWebScheduleBinding((ConstraintLayout) rootView, contentFrame);
    }
}
