package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonOk;
    @NonNull
    public final DatePicker datePickerCalendar;
    @NonNull
    public final DatePicker datePickerSpinner;

    private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonOk, @NonNull DatePicker datePickerCalendar, @NonNull DatePicker datePickerSpinner) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.datePickerCalendar = datePickerCalendar;
        this.datePickerSpinner = datePickerSpinner;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_date_picker, null, false);
        int id = R.id.button_cancel;
        Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.button_ok;
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk != null) {
                id = R.id.date_picker_calendar;
                DatePicker datePickerCalendar = ViewBindings.findChildViewById(rootView, id);
                if (datePickerCalendar != null) {
                    id = R.id.date_picker_spinner;
                    DatePicker datePickerSpinner = ViewBindings.findChildViewById(rootView, id);
                    if (datePickerSpinner != null) {
                        return new DialogDatePickerBinding((LinearLayout) rootView, buttonCancel, buttonOk, datePickerCalendar, datePickerSpinner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
