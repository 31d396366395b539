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

public final class ViewPercentageCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percentageLabel;

  @NonNull
  public final TextView text;

  private ViewPercentageCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView percentageLabel, @NonNull TextView text) {
    this.rootView = rootView;
    this.percentageLabel = percentageLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_percentage_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.percentage_label;
    missingId: {
      TextView percentageLabel = ViewBindings.findChildViewById(root, id);
      if (percentageLabel == null) break missingId;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) break missingId;
      return new ViewPercentageCircleBinding((LinearLayout) root, percentageLabel, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
