package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityStreamItemDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout sendCommentContainer;
    @NonNull
    public final EditText sendCommentText;
    @NonNull
    public final ImageView sendCommentButton;

    public ActivityStreamItemDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull LinearLayout sendCommentContainer, @NonNull EditText sendCommentText, @NonNull ImageView sendCommentButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
        this.sendCommentContainer = sendCommentContainer;
        this.sendCommentText = sendCommentText;
        this.sendCommentButton = sendCommentButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityStreamItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_stream_item_detail, null, false));
    }

    @NonNull
    public static ActivityStreamItemDetailBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.send_comment_container;
                    LinearLayout sendCommentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (sendCommentContainer != null) {
                        id = R.id.send_comment_text;
                        EditText sendCommentText = ViewBindings.findChildViewById(rootView, id);
                        if (sendCommentText != null) {
                            id = R.id.send_comment_button;
                            ImageView sendCommentButton = ViewBindings.findChildViewById(rootView, id);
                            if (sendCommentButton != null) {
                                return new ActivityStreamItemDetailBinding((LinearLayout) rootView, toolbar, swipeRefresh, list, sendCommentContainer, sendCommentText, sendCommentButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
