package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityDiaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button todayButton;
    @NonNull
    public final ViewHolderDiaryStickyHeaderBinding stickyHeader;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityDiaryBinding(@NonNull LinearLayout rootView, @NonNull Button todayButton,
            @NonNull ViewHolderDiaryStickyHeaderBinding stickyHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.todayButton = todayButton;
        this.stickyHeader = stickyHeader;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_diary, null, false);
        int id = R.id.today_button;
        Button todayButton = ViewBindings.findChildViewById(rootView, id);
        if (todayButton != null) {
            id = R.id.sticky_header;
            View stickyHeader = ViewBindings.findChildViewById(rootView, id);
            if (stickyHeader != null) {
                ViewHolderDiaryStickyHeaderBinding stickyHeaderBinding = ViewHolderDiaryStickyHeaderBinding.bind(stickyHeader);
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new ActivityDiaryBinding((LinearLayout) rootView, todayButton, stickyHeaderBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
