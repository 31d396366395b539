package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderTrainingSummaryListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SwitchCompat summaryOptionSwitch;

    public ViewHolderTrainingSummaryListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionContainer, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull SwitchCompat summaryOptionSwitch) {
        this.rootView = rootView;
        this.optionContainer = optionContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryOptionSwitch = summaryOptionSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderTrainingSummaryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_training_summary_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderTrainingSummaryListItemBinding bind(@NonNull View rootView) {
        int id = R.id.option_container;
        LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
        if (optionContainer != null) {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.subtitle_view;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = R.id.summary_option_switch;
                    SwitchCompat summaryOptionSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (summaryOptionSwitch != null) {
                        return new ViewHolderTrainingSummaryListItemBinding((LinearLayout) rootView, optionContainer, titleView, subtitleView, summaryOptionSwitch);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
