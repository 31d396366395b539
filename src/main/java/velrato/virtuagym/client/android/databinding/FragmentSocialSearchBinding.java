/*
 * Gives typed access to the social search fragment layout: a RecyclerView list, a BrandAwareLoader
 * and a NoContentView under a ConstraintLayout root. inflate builds the tree without a parent,
 * then looks up the three children in a fixed order and stops at the first missing one. Callers
 * therefore get either a binding with every field set or a NullPointerException naming the absent
 * id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class FragmentSocialSearchBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final BrandAwareLoader loader;
    @NonNull
    public final NoContentView noContent;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentSocialSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull BrandAwareLoader loader, @NonNull NoContentView noContent) {
        this.rootView = rootView;
        this.list = list;
        this.loader = loader;
        this.noContent = noContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching, so the caller must place
        // getRoot() into its container itself.
        View rootView = inflater.inflate(R.layout.fragment_social_search, null, false);
        // id is advanced before each lookup. When a lookup returns null, the nested ifs fall
        // through to the throw with id still pointing at that view; for example, a missing loader
        // leaves id at R.id.loader.
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
        if (list != null) {
            id = R.id.loader;
            BrandAwareLoader loader = (BrandAwareLoader) ViewBindings.findChildViewById(rootView, R.id.loader);
            if (loader != null) {
                id = R.id.no_content;
                NoContentView noContent = (NoContentView) ViewBindings.findChildViewById(rootView, R.id.no_content);
                if (noContent != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found, so a wrong root type surfaces as a ClassCastException rather than as
                    // the missing-view message.
                    return new FragmentSocialSearchBinding((ConstraintLayout) rootView, list, loader, noContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
