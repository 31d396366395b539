package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class FragmentDialogBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout customDialog;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button neutralButton;
    @NonNull
    public final View outsideTouchField;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView title;

    private FragmentDialogBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton, @NonNull ConstraintLayout customDialog, @NonNull Button negativeButton, @NonNull Button neutralButton, @NonNull View outsideTouchField, @NonNull Button positiveButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.customDialog = customDialog;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.outsideTouchField = outsideTouchField;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_base, null, false);
        int id = R.id.close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.custom_dialog;
            ConstraintLayout customDialog = ViewBindings.findChildViewById(rootView, id);
            if (customDialog != null) {
                id = R.id.negative_button;
                Button negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.neutral_button;
                    Button neutralButton = ViewBindings.findChildViewById(rootView, id);
                    if (neutralButton != null) {
                        id = R.id.outside_touch_field;
                        View outsideTouchField = ViewBindings.findChildViewById(rootView, id);
                        if (outsideTouchField != null) {
                            id = R.id.positive_button;
                            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
                            if (positiveButton != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    return new FragmentDialogBaseBinding((FrameLayout) rootView, closeButton, customDialog, negativeButton, neutralButton, outsideTouchField, positiveButton, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
