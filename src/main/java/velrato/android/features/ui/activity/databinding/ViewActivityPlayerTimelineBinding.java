package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewActivityPlayerTimelineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout activityList;
    @NonNull
    public final ImageView checkmarkButton;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView timelineTitle;

    private ViewActivityPlayerTimelineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityList,
            @NonNull ImageView checkmarkButton, @NonNull HorizontalScrollView scrollView, @NonNull TextView timelineTitle) {
        this.rootView = rootView;
        this.activityList = activityList;
        this.checkmarkButton = checkmarkButton;
        this.scrollView = scrollView;
        this.timelineTitle = timelineTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActivityPlayerTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_activity_player_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActivityPlayerTimelineBinding bind(@NonNull View rootView) {
        int id = R.id.activity_list;
        LinearLayout activityList = ViewBindings.findChildViewById(rootView, id);
        if (activityList != null) {
            id = R.id.checkmark_button;
            ImageView checkmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkButton != null) {
                id = R.id.scroll_view;
                HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = R.id.timeline_title;
                    TextView timelineTitle = ViewBindings.findChildViewById(rootView, id);
                    if (timelineTitle != null) {
                        return new ViewActivityPlayerTimelineBinding((LinearLayout) rootView, activityList,
                                checkmarkButton, scrollView, timelineTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
