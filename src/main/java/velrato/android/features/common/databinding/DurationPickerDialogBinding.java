package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.picker.duration.HourPicker;
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.presentation.widget.picker.duration.MinutePicker;
import velrato.android.common.presentation.widget.picker.duration.SecondPicker;

public final class DurationPickerDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HourPicker hourPicker;
    @NonNull
    public final HundredthOfSecondPicker hundredthSecondPicker;
    @NonNull
    public final MinutePicker minutePicker;
    @NonNull
    public final SecondPicker secondPicker;

    public DurationPickerDialogBinding(@NonNull RelativeLayout rootView, @NonNull HourPicker hourPicker, @NonNull HundredthOfSecondPicker hundredthSecondPicker, @NonNull MinutePicker minutePicker, @NonNull SecondPicker secondPicker) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.hundredthSecondPicker = hundredthSecondPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
