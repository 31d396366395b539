package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderChallengeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView backgroundPicture;
    @NonNull
    public final TextView challengeName;
    @NonNull
    public final ProgressBar challengeProgressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;

    public ViewHolderChallengeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundPicture, @NonNull TextView challengeName, @NonNull ProgressBar challengeProgressBar, @NonNull View divider, @NonNull TextView textLeft, @NonNull TextView textRight) {
        this.rootView = rootView;
        this.backgroundPicture = backgroundPicture;
        this.challengeName = challengeName;
        this.challengeProgressBar = challengeProgressBar;
        this.divider = divider;
        this.textLeft = textLeft;
        this.textRight = textRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderChallengeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_challenge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderChallengeItemBinding bind(@NonNull View rootView) {
        int id = R.id.background_picture;
        ImageView backgroundPicture = ViewBindings.findChildViewById(rootView, id);
        if (backgroundPicture != null) {
            id = R.id.challenge_name;
            TextView challengeName = ViewBindings.findChildViewById(rootView, id);
            if (challengeName != null) {
                id = R.id.challenge_progress_bar;
                ProgressBar challengeProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (challengeProgressBar != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.text_left;
                        TextView textLeft = ViewBindings.findChildViewById(rootView, id);
                        if (textLeft != null) {
                            id = R.id.text_right;
                            TextView textRight = ViewBindings.findChildViewById(rootView, id);
                            if (textRight != null) {
                                return new ViewHolderChallengeItemBinding((FrameLayout) rootView, backgroundPicture, challengeName, challengeProgressBar, divider, textLeft, textRight);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
