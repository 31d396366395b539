package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityTrainingDetailsOnboardingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final RadioGroup densityOptions;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final ImageView logo;

    public ActivityTrainingDetailsOnboardingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull TextView title, @NonNull TextView description, @NonNull RadioGroup densityOptions, @NonNull Button nextButton, @NonNull Button finishButton, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
        this.description = description;
        this.densityOptions = densityOptions;
        this.nextButton = nextButton;
        this.finishButton = finishButton;
        this.logo = logo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrainingDetailsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_training_details_onboarding, null, false));
    }

    @NonNull
    public static ActivityTrainingDetailsOnboardingBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.density_options;
                    RadioGroup densityOptions = ViewBindings.findChildViewById(rootView, id);
                    if (densityOptions != null) {
                        id = R.id.next_button;
                        Button nextButton = ViewBindings.findChildViewById(rootView, id);
                        if (nextButton != null) {
                            id = R.id.finish_button;
                            Button finishButton = ViewBindings.findChildViewById(rootView, id);
                            if (finishButton != null) {
                                id = R.id.logo;
                                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                                if (logo != null) {
                                    return new ActivityTrainingDetailsOnboardingBinding((FrameLayout) rootView, content, title, description, densityOptions, nextButton, finishButton, logo);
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
