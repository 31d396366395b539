package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityHabitsOverviewBinding implements ViewBinding {
    @NonNull
    public final TextView editButton;
    @NonNull
    public final HabitWeekWidgetView habitWidgetCard1;
    @NonNull
    public final HabitWeekWidgetView habitWidgetCard2;
    @NonNull
    public final HabitWeekWidgetView habitWidgetCard3;
    @NonNull
    public final BrandAwareLoader loader;
    @NonNull
    public final ImageButton nextDateButton;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ImageButton previousDateButton;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView weekInformation;

    public ActivityHabitsOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView editButton, @NonNull HabitWeekWidgetView habitWidgetCard1, @NonNull HabitWeekWidgetView habitWidgetCard2, @NonNull HabitWeekWidgetView habitWidgetCard3, @NonNull BrandAwareLoader loader, @NonNull ImageButton nextDateButton, @NonNull NoContentView noContentView, @NonNull ImageButton previousDateButton, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView weekInformation) {
        this.rootView = rootView;
        this.editButton = editButton;
        this.habitWidgetCard1 = habitWidgetCard1;
        this.habitWidgetCard2 = habitWidgetCard2;
        this.habitWidgetCard3 = habitWidgetCard3;
        this.loader = loader;
        this.nextDateButton = nextDateButton;
        this.noContentView = noContentView;
        this.previousDateButton = previousDateButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.weekInformation = weekInformation;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHabitsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_habits_overview, null, false);
        int id = R.id.edit_button;
        TextView editButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (editButton != null) {
            id = R.id.habit_widget_card1;
            HabitWeekWidgetView habitWidgetCard1 = (HabitWeekWidgetView) ViewBindings.findChildViewById(rootView, id);
            if (habitWidgetCard1 != null) {
                id = R.id.habit_widget_card2;
                HabitWeekWidgetView habitWidgetCard2 = (HabitWeekWidgetView) ViewBindings.findChildViewById(rootView, id);
                if (habitWidgetCard2 != null) {
                    id = R.id.habit_widget_card3;
                    HabitWeekWidgetView habitWidgetCard3 = (HabitWeekWidgetView) ViewBindings.findChildViewById(rootView, id);
                    if (habitWidgetCard3 != null) {
                        id = R.id.loader;
                        BrandAwareLoader loader = (BrandAwareLoader) ViewBindings.findChildViewById(rootView, id);
                        if (loader != null) {
                            id = R.id.next_date_button;
                            ImageButton nextDateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (nextDateButton != null) {
                                id = R.id.no_content_view;
                                NoContentView noContentView = (NoContentView) ViewBindings.findChildViewById(rootView, id);
                                if (noContentView != null) {
                                    id = R.id.previous_date_button;
                                    ImageButton previousDateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (previousDateButton != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = R.id.week_information;
                                                TextView weekInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (weekInformation != null) {
                                                    return new ActivityHabitsOverviewBinding((LinearLayout) rootView, editButton, habitWidgetCard1, habitWidgetCard2, habitWidgetCard3, loader, nextDateButton, noContentView, previousDateButton, scrollView, toolbar, weekInformation);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
