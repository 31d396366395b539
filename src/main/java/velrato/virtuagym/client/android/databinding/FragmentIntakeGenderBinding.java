package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderOptionView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class FragmentIntakeGenderBinding implements ViewBinding {
    @NonNull
    public final GenderOptionView optionGenderFemale;
    @NonNull
    public final GenderOptionView optionGenderMale;
    @NonNull
    public final GenderOptionView optionGenderOther;
    @NonNull
    public final GenderOptionView optionGenderPreferNotToSay;
    @NonNull
    public final View spacingEnd;
    @NonNull
    public final LinearLayout rootView;

    public FragmentIntakeGenderBinding(@NonNull LinearLayout rootView, @NonNull GenderOptionView optionGenderFemale, @NonNull GenderOptionView optionGenderMale, @NonNull GenderOptionView optionGenderOther, @NonNull GenderOptionView optionGenderPreferNotToSay, @NonNull View spacingEnd) {
        this.rootView = rootView;
        this.optionGenderFemale = optionGenderFemale;
        this.optionGenderMale = optionGenderMale;
        this.optionGenderOther = optionGenderOther;
        this.optionGenderPreferNotToSay = optionGenderPreferNotToSay;
        this.spacingEnd = spacingEnd;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIntakeGenderBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_intake_gender, null, false);
        int id = R.id.option_gender_female;
        GenderOptionView optionGenderFemale = (GenderOptionView) ViewBindings.findChildViewById(rootView, R.id.option_gender_female);
        if (optionGenderFemale != null) {
            id = R.id.option_gender_male;
            GenderOptionView optionGenderMale = (GenderOptionView) ViewBindings.findChildViewById(rootView, R.id.option_gender_male);
            if (optionGenderMale != null) {
                id = R.id.option_gender_other;
                GenderOptionView optionGenderOther = (GenderOptionView) ViewBindings.findChildViewById(rootView, R.id.option_gender_other);
                if (optionGenderOther != null) {
                    id = R.id.option_gender_prefer_not_to_say;
                    GenderOptionView optionGenderPreferNotToSay = (GenderOptionView) ViewBindings.findChildViewById(rootView, R.id.option_gender_prefer_not_to_say);
                    if (optionGenderPreferNotToSay != null) {
                        id = R.id.spacing_end;
                        View spacingEnd = ViewBindings.findChildViewById(rootView, R.id.spacing_end);
                        if (spacingEnd != null) {
                            return new FragmentIntakeGenderBinding((LinearLayout) rootView, optionGenderFemale, optionGenderMale, optionGenderOther, optionGenderPreferNotToSay, spacingEnd);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
