package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetActivityTotalStatisticsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView caloriesBurned;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView fitnessPoints;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final TextView minutesOfExercise;
    @NonNull
    public final LinearLayout statisticsContent;
    @NonNull
    public final TextView totalTraveled;
    @NonNull
    public final TextView totalTraveledLabel;

    public WidgetActivityTotalStatisticsBinding(@NonNull FrameLayout rootView, @NonNull TextView caloriesBurned, @NonNull TextView errorMessage, @NonNull TextView fitnessPoints, @NonNull ProgressBar loader, @NonNull TextView minutesOfExercise, @NonNull LinearLayout statisticsContent, @NonNull TextView totalTraveled, @NonNull TextView totalTraveledLabel) {
        this.rootView = rootView;
        this.caloriesBurned = caloriesBurned;
        this.errorMessage = errorMessage;
        this.fitnessPoints = fitnessPoints;
        this.loader = loader;
        this.minutesOfExercise = minutesOfExercise;
        this.statisticsContent = statisticsContent;
        this.totalTraveled = totalTraveled;
        this.totalTraveledLabel = totalTraveledLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetActivityTotalStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.widget_activity_total_statistics, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id = R.id.calories_burned;
        TextView caloriesBurned = ViewBindings.findChildViewById(rootView, id);
        if (caloriesBurned != null) {
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage != null) {
                id = R.id.fitness_points;
                TextView fitnessPoints = ViewBindings.findChildViewById(rootView, id);
                if (fitnessPoints != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.minutes_of_exercise;
                        TextView minutesOfExercise = ViewBindings.findChildViewById(rootView, id);
                        if (minutesOfExercise != null) {
                            id = R.id.statistics_content;
                            LinearLayout statisticsContent = ViewBindings.findChildViewById(rootView, id);
                            if (statisticsContent != null) {
                                id = R.id.total_traveled;
                                TextView totalTraveled = ViewBindings.findChildViewById(rootView, id);
                                if (totalTraveled != null) {
                                    id = R.id.total_traveled_label;
                                    TextView totalTraveledLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (totalTraveledLabel != null) {
                                        return new WidgetActivityTotalStatisticsBinding((FrameLayout) rootView, caloriesBurned, errorMessage, fitnessPoints, loader, minutesOfExercise, statisticsContent, totalTraveled, totalTraveledLabel);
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
