package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityNotificationCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView notificationList;
    @NonNull
    public final TextView emptyState;

    public ActivityNotificationCenterBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView notificationList, @NonNull TextView emptyState) {
        this.root = rootView;
        this.swipeRefresh = swipeRefresh;
        this.notificationList = notificationList;
        this.emptyState = emptyState;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_notification_center, null, false);
        int id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh != null) {
            id = R.id.notification_list;
            RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
            if (notificationList != null) {
                id = R.id.empty_state;
                TextView emptyState = ViewBindings.findChildViewById(rootView, id);
                if (emptyState != null) {
                    return new ActivityNotificationCenterBinding((FrameLayout) rootView, swipeRefresh, notificationList, emptyState);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
