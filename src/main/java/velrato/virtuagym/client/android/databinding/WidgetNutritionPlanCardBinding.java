package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetNutritionPlanCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carbValue;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView dailyAdviceLabel;

  @NonNull
  public final TextView dailyAdviceValue;

  @NonNull
  public final TextView fatsValue;

  @NonNull
  public final FrameLayout promotionContainer;

  @NonNull
  public final TextView proteinValue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WidgetNutritionPlanCardPromotionBinding widgetNutritionPlanCardPromotion;

  private WidgetNutritionPlanCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carbValue, @NonNull PieChart chart, @NonNull TextView dailyAdviceLabel,
      @NonNull TextView dailyAdviceValue, @NonNull TextView fatsValue,
      @NonNull FrameLayout promotionContainer, @NonNull TextView proteinValue,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull WidgetNutritionPlanCardPromotionBinding widgetNutritionPlanCardPromotion) {
    this.rootView = rootView;
    this.carbValue = carbValue;
    this.chart = chart;
    this.dailyAdviceLabel = dailyAdviceLabel;
    this.dailyAdviceValue = dailyAdviceValue;
    this.fatsValue = fatsValue;
    this.promotionContainer = promotionContainer;
    this.proteinValue = proteinValue;
    this.subtitle = subtitle;
    this.title = title;
    this.widgetNutritionPlanCardPromotion = widgetNutritionPlanCardPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_nutrition_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNutritionPlanCardBinding bind(@NonNull View rootView) {
    return new WidgetNutritionPlanCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.carb_value), rootView.findViewById(R.id.chart),
        rootView.findViewById(R.id.daily_advice_label),
        rootView.findViewById(R.id.daily_advice_value), rootView.findViewById(R.id.fats_value),
        rootView.findViewById(R.id.promotion_container), rootView.findViewById(R.id.protein_value),
        rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.title),
        WidgetNutritionPlanCardPromotionBinding.bind(
            rootView.findViewById(R.id.widget_nutrition_plan_card_promotion)));
  }
}
