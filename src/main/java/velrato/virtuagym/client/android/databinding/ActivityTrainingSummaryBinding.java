package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import velrato.android.ui.activity.presentation.widget.muscleoverview.MuscleOverviewView;
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityTrainingSummaryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView pebbleView;
    @NonNull
    public final LinearLayout summaryList;
    @NonNull
    public final TextView muscleOverviewLabel;
    @NonNull
    public final SwitchCompat muscleOverviewSwitch;
    @NonNull
    public final TextView secondaryMusclesLabel;
    @NonNull
    public final SwitchCompat secondaryMusclesSwitch;
    @NonNull
    public final MuscleOverviewView muscleView;
    @NonNull
    public final WorkoutCompletedView workoutCompleted;
    @NonNull
    public final KonfettiView confetti;

    public ActivityTrainingSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull ImageView pebbleView, @NonNull LinearLayout summaryList, @NonNull TextView muscleOverviewLabel, @NonNull SwitchCompat muscleOverviewSwitch, @NonNull TextView secondaryMusclesLabel, @NonNull SwitchCompat secondaryMusclesSwitch, @NonNull MuscleOverviewView muscleView, @NonNull WorkoutCompletedView workoutCompleted, @NonNull KonfettiView confetti) {
        this.rootView = rootView;
        this.title = title;
        this.pebbleView = pebbleView;
        this.summaryList = summaryList;
        this.muscleOverviewLabel = muscleOverviewLabel;
        this.muscleOverviewSwitch = muscleOverviewSwitch;
        this.secondaryMusclesLabel = secondaryMusclesLabel;
        this.secondaryMusclesSwitch = secondaryMusclesSwitch;
        this.muscleView = muscleView;
        this.workoutCompleted = workoutCompleted;
        this.confetti = confetti;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrainingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_training_summary, null, false));
    }

    @NonNull
    public static ActivityTrainingSummaryBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.pebble_view;
            ImageView pebbleView = ViewBindings.findChildViewById(rootView, id);
            if (pebbleView != null) {
                id = R.id.summary_list;
                LinearLayout summaryList = ViewBindings.findChildViewById(rootView, id);
                if (summaryList != null) {
                    id = R.id.muscle_overview_label;
                    TextView muscleOverviewLabel = ViewBindings.findChildViewById(rootView, id);
                    if (muscleOverviewLabel != null) {
                        id = R.id.muscle_overview_switch;
                        SwitchCompat muscleOverviewSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (muscleOverviewSwitch != null) {
                            id = R.id.secondary_muscles_label;
                            TextView secondaryMusclesLabel = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryMusclesLabel != null) {
                                id = R.id.secondary_muscles_switch;
                                SwitchCompat secondaryMusclesSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryMusclesSwitch != null) {
                                    id = R.id.muscle_view;
                                    MuscleOverviewView muscleView = ViewBindings.findChildViewById(rootView, id);
                                    if (muscleView != null) {
                                        id = R.id.workout_completed;
                                        WorkoutCompletedView workoutCompleted = ViewBindings.findChildViewById(rootView, id);
                                        if (workoutCompleted != null) {
                                            id = R.id.confetti;
                                            KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
                                            if (confetti != null) {
                                                return new ActivityTrainingSummaryBinding((FrameLayout) rootView, title, pebbleView, summaryList, muscleOverviewLabel, muscleOverviewSwitch, secondaryMusclesLabel, secondaryMusclesSwitch, muscleView, workoutCompleted, confetti);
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
