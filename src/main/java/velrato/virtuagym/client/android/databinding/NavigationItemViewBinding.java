package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class NavigationItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final ImageView navigationIcon;
    @NonNull
    public final TextView navigationTitle;
    @NonNull
    private final View rootView;

    public NavigationItemViewBinding(@NonNull View rootView, @NonNull LinearLayout card, @NonNull ImageView navigationIcon, @NonNull TextView navigationTitle) {
        this.rootView = rootView;
        this.card = card;
        this.navigationIcon = navigationIcon;
        this.navigationTitle = navigationTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavigationItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.navigation_item_view, parent, attachToParent);
        int[] ids = {R.id.card, R.id.navigation_icon, R.id.navigation_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(parent, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(ids[i])));
            }
        }
        return new NavigationItemViewBinding(parent, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
    }
}
