package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetNutritionPlanCardPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stars;

  private WidgetNutritionPlanCardPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stars) {
    this.rootView = rootView;
    this.stars = stars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionPlanCardPromotionBinding bind(@NonNull View rootView) {
    return new WidgetNutritionPlanCardPromotionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.stars));
  }
}
