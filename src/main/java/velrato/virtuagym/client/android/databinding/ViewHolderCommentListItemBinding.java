package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderCommentListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView userProfileImage;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView staffLabel;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView postedTime;
    @NonNull
    public final FrameLayout likeTouchArea;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView stateLiked;
    @NonNull
    public final TextView numberOfLikes;

    public ViewHolderCommentListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView userProfileImage, @NonNull TextView username, @NonNull TextView staffLabel, @NonNull ImageView menuIcon, @NonNull TextView comment, @NonNull TextView postedTime, @NonNull FrameLayout likeTouchArea, @NonNull ImageView likeIcon, @NonNull ImageView stateLiked, @NonNull TextView numberOfLikes) {
        this.root = rootView;
        this.userProfileImage = userProfileImage;
        this.username = username;
        this.staffLabel = staffLabel;
        this.menuIcon = menuIcon;
        this.comment = comment;
        this.postedTime = postedTime;
        this.likeTouchArea = likeTouchArea;
        this.likeIcon = likeIcon;
        this.stateLiked = stateLiked;
        this.numberOfLikes = numberOfLikes;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewHolderCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_holder_comment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ViewHolderCommentListItemBinding bind(@NonNull View rootView) {
        int id = 0;
        id = R.id.user_profile_image;
        ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
        if (userProfileImage != null) {
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username != null) {
                id = R.id.staff_label;
                TextView staffLabel = ViewBindings.findChildViewById(rootView, id);
                if (staffLabel != null) {
                    id = R.id.menu_icon;
                    ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
                    if (menuIcon != null) {
                        id = R.id.comment;
                        TextView comment = ViewBindings.findChildViewById(rootView, id);
                        if (comment != null) {
                            id = R.id.posted_time;
                            TextView postedTime = ViewBindings.findChildViewById(rootView, id);
                            if (postedTime != null) {
                                id = R.id.like_touch_area;
                                FrameLayout likeTouchArea = ViewBindings.findChildViewById(rootView, id);
                                if (likeTouchArea != null) {
                                    id = R.id.like_icon;
                                    ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (likeIcon != null) {
                                        id = R.id.state_liked;
                                        ImageView stateLiked = ViewBindings.findChildViewById(rootView, id);
                                        if (stateLiked != null) {
                                            id = R.id.number_of_likes;
                                            TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
                                            if (numberOfLikes != null) {
                                                return new ViewHolderCommentListItemBinding((RelativeLayout) rootView, userProfileImage, username, staffLabel, menuIcon, comment, postedTime, likeTouchArea, likeIcon, stateLiked, numberOfLikes);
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
