package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circle.CircleView;
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.features.progress.presentation.widget.bodycomposition.BodyCompositionChart;

public final class WidgetBodyCompositionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodymetric1;

  @NonNull
  public final TextView bodymetric2;

  @NonNull
  public final TextView bodymetric3;

  @NonNull
  public final BodyCompositionChart chart;

  @NonNull
  public final CircleView circle1;

  @NonNull
  public final CircleView circle2;

  @NonNull
  public final CircleView circle3;

  @NonNull
  public final TextView percentage1;

  @NonNull
  public final TextView percentage2;

  @NonNull
  public final TextView percentage3;

  @NonNull
  public final PercentageCircle water;

  public WidgetBodyCompositionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodymetric1, @NonNull TextView bodymetric2, @NonNull TextView bodymetric3,
      @NonNull BodyCompositionChart chart, @NonNull CircleView circle1, @NonNull CircleView circle2,
      @NonNull CircleView circle3, @NonNull TextView percentage1, @NonNull TextView percentage2,
      @NonNull TextView percentage3, @NonNull PercentageCircle water) {
    this.rootView = rootView;
    this.bodymetric1 = bodymetric1;
    this.bodymetric2 = bodymetric2;
    this.bodymetric3 = bodymetric3;
    this.chart = chart;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.percentage1 = percentage1;
    this.percentage2 = percentage2;
    this.percentage3 = percentage3;
    this.water = water;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
