package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityTrainingDetailsBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView trainingName;
    @NonNull
    public final TextView trainingDate;
    @NonNull
    public final TextView trainingSubtitle;
    @NonNull
    public final TextView trainingMuscles;
    @NonNull
    public final Button summaryButton;
    @NonNull
    public final GpsPathMapView gpsMap;

    public ActivityTrainingDetailsBinding(@NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView trainingName,
            @NonNull TextView trainingDate, @NonNull TextView trainingSubtitle, @NonNull TextView trainingMuscles,
            @NonNull Button summaryButton, @NonNull GpsPathMapView gpsMap) {
        this.swipeRefresh = swipeRefresh;
        this.trainingName = trainingName;
        this.trainingDate = trainingDate;
        this.trainingSubtitle = trainingSubtitle;
        this.trainingMuscles = trainingMuscles;
        this.summaryButton = summaryButton;
        this.gpsMap = gpsMap;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.swipeRefresh;
    }

    @NonNull
    public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_training_details, null, false);
        int id = R.id.training_name;
        TextView trainingName = ViewBindings.findChildViewById(rootView, id);
        if (trainingName != null) {
            id = R.id.training_date;
            TextView trainingDate = ViewBindings.findChildViewById(rootView, id);
            if (trainingDate != null) {
                id = R.id.training_subtitle;
                TextView trainingSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (trainingSubtitle != null) {
                    id = R.id.training_muscles;
                    TextView trainingMuscles = ViewBindings.findChildViewById(rootView, id);
                    if (trainingMuscles != null) {
                        id = R.id.summary_button;
                        Button summaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (summaryButton != null) {
                            id = R.id.gps_map;
                            GpsPathMapView gpsMap = ViewBindings.findChildViewById(rootView, id);
                            if (gpsMap != null) {
                                return new ActivityTrainingDetailsBinding((SwipeRefreshLayout) rootView, trainingName,
                                        trainingDate, trainingSubtitle, trainingMuscles, summaryButton, gpsMap);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
