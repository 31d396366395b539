package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class DialogConfirmationProBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout customDialog;
    @NonNull
    public final Button getStartedButton;

    public DialogConfirmationProBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customDialog,
            @NonNull Button getStartedButton) {
        this.rootView = rootView;
        this.customDialog = customDialog;
        this.getStartedButton = getStartedButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogConfirmationProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_confirmation_pro, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        Button getStartedButton = ViewBindings.findChildViewById(rootView, R.id.get_started_button);
        if (getStartedButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.get_started_button)));
        }
        return new DialogConfirmationProBinding((LinearLayout) rootView, (LinearLayout) rootView, getStartedButton);
    }
}
