package velrato.android.common.presentation.widget.dialog.unit;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.common.presentation.widget.dialog.ValueFloatDialog;
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog;
import velrato.android.common.presentation.widget.picker.Increment;
import velrato.android.virtuagym.pro.kaisacoaching.R;

/** Picks one number between minValue and maxValue, shown with its unit name. */
public class UnitPickerDialog extends OkCancelDialog implements ValueFloatDialog {

    private String unitName = "";
    private int minValue = 0;
    private int maxValue = 100;
    private Increment steps = Increment.defaultIncrement();
    private float value = 0f;
    private NumberPicker picker;

    public UnitPickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_unit_picker;
    }

    @Override
    public View createContentView(RelativeLayout layout) {
        View view = super.createContentView(layout);
        picker = view.findViewById(R.id.unit_picker);
        ((TextView) view.findViewById(R.id.unit_name)).setText(unitName);
        int count = (int) ((maxValue - minValue) / steps.getValue()) + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = formatValue(minValue + i * steps.getValue());
        }
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        return view;
    }

    @Override
    public void updatePickers() {
        int index = Math.round((value - minValue) / steps.getValue());
        picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), index)));
    }

    /** The picked value, or the value set before the dialog was shown. */
    @Override
    public float getValue() {
        if (picker == null) {
            return value;
        }
        float picked = minValue + picker.getValue() * steps.getValue();
        return Math.round(picked / steps.getValue()) * steps.getValue();
    }

    public void setValue(float value) {
        this.value = value;
    }

    private static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public Increment getSteps() {
        return steps;
    }

    public void setSteps(Increment steps) {
        this.steps = steps;
    }
}
