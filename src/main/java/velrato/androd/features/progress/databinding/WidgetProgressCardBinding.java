/*
 * Binds the progress card layout to typed fields so callers reach its views without looking them
 * up by id. The static inflate method inflates the layout, adds it to the parent if asked, and
 * then finds each required child view in a fixed order. The first child that is not found stops
 * the lookup and raises a NullPointerException naming that id. When every child is found, the
 * constructor stores the root twice, as rootView and as constraintLayout, along with the eight
 * child views. getRoot returns the stored root.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class WidgetProgressCardBinding implements ViewBinding {
  /**
   * The view getRoot returns; inflate passes the inflated root both here and as constraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by inflate, this is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressTrackerLineGraph chart;

  @NonNull
  public final TextView currentMetricValue;

  @NonNull
  public final ImageView deltaIcon;

  @NonNull
  public final TextView deltaValue;

  @NonNull
  public final TextView metricType;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final TextView timeFrameEnd;

  @NonNull
  public final TextView timeFrameStart;

  /**
   * Stores the references as given, with no checks, so a caller building the binding directly must
   * pass views from the same inflated layout.
   */
  public WidgetProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressTrackerLineGraph chart,
      @NonNull TextView currentMetricValue, @NonNull ImageView deltaIcon,
      @NonNull TextView deltaValue, @NonNull TextView metricType, @NonNull ImageView proLabel,
      @NonNull TextView timeFrameEnd, @NonNull TextView timeFrameStart) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.chart = chart;
    this.currentMetricValue = currentMetricValue;
    this.deltaIcon = deltaIcon;
    this.deltaValue = deltaValue;
    this.metricType = metricType;
    this.proLabel = proLabel;
    this.timeFrameEnd = timeFrameEnd;
    this.timeFrameStart = timeFrameStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters; attaching
    // is done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a ConstraintLayout, or a
    // ClassCastException is thrown here.
    ConstraintLayout constraintLayout = (ConstraintLayout) root;

    // Holds the id being checked, so after a break the error below can name the view that was
    // missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, so
    // checks after the first missing view are never run.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the views under root; the cast fails if the view with this id
      // has a different type.
      ProgressTrackerLineGraph chart = (ProgressTrackerLineGraph) ViewBindings.findChildViewById(root, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.current_metric_value;
      TextView currentMetricValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (currentMetricValue == null) {
        break missingId;
      }

      id = R.id.delta_icon;
      ImageView deltaIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (deltaIcon == null) {
        break missingId;
      }

      id = R.id.delta_value;
      TextView deltaValue = (TextView) ViewBindings.findChildViewById(root, id);
      if (deltaValue == null) {
        break missingId;
      }

      id = R.id.metric_type;
      TextView metricType = (TextView) ViewBindings.findChildViewById(root, id);
      if (metricType == null) {
        break missingId;
      }

      id = R.id.pro_label;
      ImageView proLabel = (ImageView) ViewBindings.findChildViewById(root, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.time_frame_end;
      TextView timeFrameEnd = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeFrameEnd == null) {
        break missingId;
      }

      id = R.id.time_frame_start;
      TextView timeFrameStart = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeFrameStart == null) {
        break missingId;
      }

      // The root goes in twice because the layout's root view serves as both rootView and
      // constraintLayout.
      return new WidgetProgressCardBinding(constraintLayout, constraintLayout, chart,
          currentMetricValue, deltaIcon, deltaValue, metricType, proLabel, timeFrameEnd,
          timeFrameStart);
    }
    // For example, if delta_icon is missing, id still holds R.id.delta_icon and getResourceName
    // gives its "package:type/entry" name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
