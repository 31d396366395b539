package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.banner.MessageBanner;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityScheduleEventDetailBinding implements ViewBinding {
    @NonNull
    public final MessageBanner messageBanner;
    @NonNull
    private final FrameLayout rootView;

    public ActivityScheduleEventDetailBinding(@NonNull FrameLayout rootView, @NonNull MessageBanner messageBanner) {
        this.rootView = rootView;
        this.messageBanner = messageBanner;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityScheduleEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_schedule_event_detail, null, false);
        MessageBanner messageBanner = (MessageBanner) ViewBindings.findChildViewById(rootView, R.id.message_banner);
        if (messageBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_banner)));
        }
        return new ActivityScheduleEventDetailBinding((FrameLayout) rootView, messageBanner);
    }
}
