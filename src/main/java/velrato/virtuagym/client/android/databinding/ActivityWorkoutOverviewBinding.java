package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityWorkoutOverviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout filterBar;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final RecyclerView list;

    private ActivityWorkoutOverviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar, @NonNull Toolbar toolbar,
            @NonNull LinearLayout filterBar, @NonNull EditText searchField, @NonNull NestedScrollView content,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.filterBar = filterBar;
        this.searchField = searchField;
        this.content = content;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_workout_overview, null, false));
    }

    @NonNull
    public static ActivityWorkoutOverviewBinding bind(@NonNull View rootView) {
        int id = R.id.app_bar;
        LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.filter_bar;
                LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
                if (filterBar != null) {
                    id = R.id.search_field;
                    EditText searchField = ViewBindings.findChildViewById(rootView, id);
                    if (searchField != null) {
                        id = R.id.content;
                        NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            id = R.id.list;
                            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                            if (list != null) {
                                return new ActivityWorkoutOverviewBinding((LinearLayout) rootView, appBar, toolbar, filterBar,
                                        searchField, content, list);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
