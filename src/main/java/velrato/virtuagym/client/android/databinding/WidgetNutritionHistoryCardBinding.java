package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetNutritionHistoryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dataErrorText;

  @NonNull
  public final TextView noInternetText;

  private WidgetNutritionHistoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView dataErrorText,
      @NonNull TextView noInternetText) {
    this.rootView = rootView;
    this.container = container;
    this.dataErrorText = dataErrorText;
    this.noInternetText = noInternetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_nutrition_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNutritionHistoryCardBinding bind(@NonNull View rootView) {
    return new WidgetNutritionHistoryCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.container), rootView.findViewById(R.id.data_error_text),
        rootView.findViewById(R.id.no_internet_text));
  }
}
