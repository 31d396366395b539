package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderWorkoutEditorDayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View colorBackground;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView number;

    private ViewHolderWorkoutEditorDayBinding(@NonNull FrameLayout rootView, @NonNull View colorBackground,
            @NonNull FrameLayout container, @NonNull TextView number) {
        this.rootView = rootView;
        this.colorBackground = colorBackground;
        this.container = container;
        this.number = number;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderWorkoutEditorDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_workout_editor_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderWorkoutEditorDayBinding bind(@NonNull View rootView) {
        int id = R.id.color_background;
        View colorBackground = ViewBindings.findChildViewById(rootView, id);
        if (colorBackground != null) {
            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number != null) {
                FrameLayout container = (FrameLayout) rootView;
                return new ViewHolderWorkoutEditorDayBinding(container, colorBackground, container, number);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
