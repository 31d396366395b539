package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewAccountFitnessappCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View clubIconBackground;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final TextView contentText;

    public ViewAccountFitnessappCardBinding(@NonNull LinearLayout rootView, @NonNull View clubIconBackground, @NonNull ImageView contentImage, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.clubIconBackground = clubIconBackground;
        this.contentImage = contentImage;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountFitnessappCardBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.view_account_fitnessapp_card, null, false);
        int id = R.id.club_icon_background;
        View clubIconBackground = ViewBindings.findChildViewById(rootView, id);
        if (clubIconBackground != null) {
            id = R.id.content_image;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage != null) {
                id = R.id.content_text;
                TextView contentText = ViewBindings.findChildViewById(rootView, id);
                if (contentText != null) {
                    return new ViewAccountFitnessappCardBinding((LinearLayout) rootView, clubIconBackground, contentImage, contentText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
