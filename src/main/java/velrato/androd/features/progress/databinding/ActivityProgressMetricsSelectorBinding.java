package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.kaisacoaching.R;

public final class ActivityProgressMetricsSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProgressMetricsSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabSearch, @NonNull NoContentView noContent,
      @NonNull SearchBar searchBar, @NonNull RecyclerView searchList,
      @NonNull RecyclerView selectList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabSearch = fabSearch;
    this.noContent = noContent;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.selectList = selectList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressMetricsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_progress_metrics_selector, null, false);
    int id = R.id.fab_search;
    missingId: {
      FloatingActionButton fabSearch = root.findViewById(id);
      if (fabSearch == null) break missingId;
      id = R.id.no_content;
      NoContentView noContent = root.findViewById(id);
      if (noContent == null) break missingId;
      id = R.id.search_bar;
      SearchBar searchBar = root.findViewById(id);
      if (searchBar == null) break missingId;
      id = R.id.search_list;
      RecyclerView searchList = root.findViewById(id);
      if (searchList == null) break missingId;
      id = R.id.select_list;
      RecyclerView selectList = root.findViewById(id);
      if (selectList == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) break missingId;
      return new ActivityProgressMetricsSelectorBinding((FrameLayout) root, fabSearch, noContent,
          searchBar, searchList, selectList, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
