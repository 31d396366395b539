/*
 * Binds a diary sticky header row that is already inflated. bind looks up day_of_week, header and
 * number_of_month under a FrameLayout root, in that order, and throws on the first one missing, so
 * a binding from bind has all three set.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewHolderDiaryStickyHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView dayOfWeek;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final TextView numberOfMonth;
    @NonNull
    public final FrameLayout rootView;

    /**
     * The constructor itself checks nothing; the non-null guarantee comes only from bind.
     */
    public ViewHolderDiaryStickyHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView dayOfWeek, @NonNull ConstraintLayout header, @NonNull TextView numberOfMonth) {
        this.rootView = rootView;
        this.dayOfWeek = dayOfWeek;
        this.header = header;
        this.numberOfMonth = numberOfMonth;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHolderDiaryStickyHeaderBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress; for example, if day_of_week and header are found but
        // number_of_month is not, the exception names number_of_month.
        int id = R.id.day_of_week;
        TextView dayOfWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.day_of_week);
        if (dayOfWeek != null) {
            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                id = R.id.number_of_month;
                TextView numberOfMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.number_of_month);
                if (numberOfMonth != null) {
                    // The FrameLayout cast is applied to rootView only after all children are
                    // found, so a wrong root type surfaces as a ClassCastException rather than as
                    // the missing-view message.
                    return new ViewHolderDiaryStickyHeaderBinding((FrameLayout) rootView, dayOfWeek, header, numberOfMonth);
                }
            }
        }
        // Reached whenever any lookup returns null; the message carries the resource name of the
        // id recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
