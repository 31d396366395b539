package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderStreamItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView postedTime;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView numberOfLikes;
    @NonNull
    public final TextView numberOfComments;
    @NonNull
    public final TextView likedBy;

    public ViewHolderStreamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView username, @NonNull TextView postedTime, @NonNull TextView message, @NonNull TextView numberOfLikes, @NonNull TextView numberOfComments, @NonNull TextView likedBy) {
        this.root = rootView;
        this.username = username;
        this.postedTime = postedTime;
        this.message = message;
        this.numberOfLikes = numberOfLikes;
        this.numberOfComments = numberOfComments;
        this.likedBy = likedBy;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewHolderStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_holder_stream_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ViewHolderStreamItemBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.username;
        TextView username = ViewBindings.findChildViewById(rootView, id);
        if (username != null) {
            id = R.id.posted_time;
            TextView postedTime = ViewBindings.findChildViewById(rootView, id);
            if (postedTime != null) {
                id = R.id.message;
                TextView message = ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    id = R.id.number_of_likes;
                    TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
                    if (numberOfLikes != null) {
                        id = R.id.number_of_comments;
                        TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
                        id = R.id.liked_by;
                        TextView likedBy = ViewBindings.findChildViewById(rootView, id);
                        if (numberOfComments != null && likedBy != null) {
                            return new ViewHolderStreamItemBinding((LinearLayout) rootView, username, postedTime, message, numberOfLikes, numberOfComments, likedBy);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
