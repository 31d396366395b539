package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderWorkoutEditorAddDayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View colorBackground;

    private ViewHolderWorkoutEditorAddDayBinding(@NonNull FrameLayout rootView, @NonNull View colorBackground) {
        this.rootView = rootView;
        this.colorBackground = colorBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderWorkoutEditorAddDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_workout_editor_add_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderWorkoutEditorAddDayBinding bind(@NonNull View rootView) {
        View colorBackground = ViewBindings.findChildViewById(rootView, R.id.color_background);
        if (colorBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.color_background)));
        }
        return new ViewHolderWorkoutEditorAddDayBinding((FrameLayout) rootView, colorBackground);
    }
}
