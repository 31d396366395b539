package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityVideoWorkoutOverviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout filterBar;

    @NonNull
    public final NestedScrollView content;

    private ActivityVideoWorkoutOverviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull LinearLayout filterBar, @NonNull NestedScrollView content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.filterBar = filterBar;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVideoWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_workout_overview, null, false));
    }

    @NonNull
    public static ActivityVideoWorkoutOverviewBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.filter_bar;
            LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar != null) {
                id = R.id.content;
                NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    return new ActivityVideoWorkoutOverviewBinding((LinearLayout) rootView, toolbar, filterBar, content);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
