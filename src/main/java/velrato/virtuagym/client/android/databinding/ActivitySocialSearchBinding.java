package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivitySocialSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;

    public ActivitySocialSearchBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fab, @NonNull ViewPager pager,
            @NonNull SearchBar searchBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.pager = pager;
        this.searchBar = searchBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_social_search, null, false));
    }

    @NonNull
    public static ActivitySocialSearchBinding bind(@NonNull View rootView) {
        int id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab != null) {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.search_bar;
                SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
                if (searchBar != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new ActivitySocialSearchBinding((LinearLayout) rootView, fab, pager, searchBar, tabLayout, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
