package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.features.habits.presentation.widget.dayselector.HabitDaySelectorView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityHabitSettingsDetailBinding implements ViewBinding {
    @NonNull
    public final TextView dailyGoalValue;
    @NonNull
    public final View dialyGoalDivideLineBottom;
    @NonNull
    public final LinearLayout dialyGoalHolder;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView habitWorldHealthOrganizationAdvice;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final HabitDaySelectorView preferredDays;
    @NonNull
    public final TextView preferredDaysLabel;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;

    public ActivityHabitSettingsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyGoalValue, @NonNull View dialyGoalDivideLineBottom, @NonNull LinearLayout dialyGoalHolder, @NonNull TextView description, @NonNull TextView habitWorldHealthOrganizationAdvice, @NonNull ImageView icon, @NonNull HabitDaySelectorView preferredDays, @NonNull TextView preferredDaysLabel, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.dailyGoalValue = dailyGoalValue;
        this.dialyGoalDivideLineBottom = dialyGoalDivideLineBottom;
        this.dialyGoalHolder = dialyGoalHolder;
        this.description = description;
        this.habitWorldHealthOrganizationAdvice = habitWorldHealthOrganizationAdvice;
        this.icon = icon;
        this.preferredDays = preferredDays;
        this.preferredDaysLabel = preferredDaysLabel;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHabitSettingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_habit_settings_detail, null, false);
        int id = R.id.daily_goal_value;
        TextView dailyGoalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dailyGoalValue != null) {
            id = R.id.dialy_goal_divide_line_bottom;
            View dialyGoalDivideLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (dialyGoalDivideLineBottom != null) {
                id = R.id.dialy_goal_holder;
                LinearLayout dialyGoalHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (dialyGoalHolder != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.habit_world_health_organization_advice;
                        TextView habitWorldHealthOrganizationAdvice = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (habitWorldHealthOrganizationAdvice != null) {
                            id = R.id.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.preferred_days;
                                HabitDaySelectorView preferredDays = (HabitDaySelectorView) ViewBindings.findChildViewById(rootView, id);
                                if (preferredDays != null) {
                                    id = R.id.preferred_days_label;
                                    TextView preferredDaysLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (preferredDaysLabel != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                return new ActivityHabitSettingsDetailBinding((LinearLayout) rootView, dailyGoalValue, dialyGoalDivideLineBottom, dialyGoalHolder, description, habitWorldHealthOrganizationAdvice, icon, preferredDays, preferredDaysLabel, scrollView, toolbar);
                                            }
                                        }
                                    }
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
