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

public final class WidgetHistoryCardBinding implements ViewBinding {
    @NonNull
    public final TextView periodText;
    @NonNull
    public final LinearLayout rootView;

    public WidgetHistoryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView periodText) {
        this.rootView = rootView;
        this.periodText = periodText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetHistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.widget_history_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, R.id.period_text);
        if (periodText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.period_text)));
        }
        return new WidgetHistoryCardBinding((LinearLayout) rootView, periodText);
    }
}
