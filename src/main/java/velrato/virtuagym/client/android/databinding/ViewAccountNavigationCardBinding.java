/*
 * Binds the account navigation card layout, whose only required child is the RecyclerView list
 * under a ConstraintLayout root. inflate creates the tree detached from any parent and checks for
 * the list before constructing the binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ViewAccountNavigationCardBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout rootView;

    public ViewAccountNavigationCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewAccountNavigationCardBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.view_account_navigation_card, null, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
        // A missing list fails here, with the resource name of R.id.list in the message, rather
        // than later as a null dereference in code that uses the field.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list)));
        }
        // This unchecked cast assumes the root element of the layout is a ConstraintLayout.
        return new ViewAccountNavigationCardBinding((ConstraintLayout) rootView, list);
    }
}
