/*
 * A screen that searches herds page by page and opens the herd the user picks. onCreate binds the
 * views, hooks the adapter's load-more callback and the search field's editor-action listener to
 * this activity, then observes the view model's results through SearchHerdStateObserver. Each load
 * goes through onLoadMore, which sends the current query and page to searchHerd. The loading view
 * is toggled only while page is 1. A tapped row arrives in onValue, which starts HerdActivity with
 * that herd's id, name and location label.
 */
package com.elteren.aim.presentation.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.HerdActivity;
import com.elteren.aim.presentation.owner.viewmodel.SearchHerdViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.data.session.environment.Environment;
import app.base.BaseMainActivity;
import app.base.adapter.BaseListAdapter;
import app.base.item.LoadMoreListener;
import app.base.item.ValueListener;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.HerdUiModel;
import app.presentation.owner.listeners.SearchHerdEditorActionListener;
import app.presentation.owner.listeners.SearchHerdStateObserver;
import app.util.EnvironmentUtils;
import ui.presentation.owner.adapter.HerdAdapter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchHerdActivity extends BaseMainActivity implements LoadMoreListener,
    ValueListener {

  /**
   * Page numbers start at this index plus one, so the first request asks for page 1.
   */
  public static final int INITIAL_PAGE_INDEX = 0;

  /**
   * The view model is created on the first viewModel() call, kept in this activity's
   * ViewModelStore and built by its default factory; later calls return the same instance.
   */
  public final Lazy viewModelLazy = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(SearchHerdViewModel.class),
      new StoreProvider(this),
      new FactoryProvider(this));

  /**
   * The adapter is given this activity, which implements both ValueListener and LoadMoreListener.
   */
  public final HerdAdapter adapter = new HerdAdapter(this);

  /**
   * Read by onLoadMore, showLoading and hideLoading; nothing in this class advances it.
   */
  public int page = INITIAL_PAGE_INDEX + 1;
  /**
   * Starts empty; onLoadMore sends whatever value it holds at that moment.
   */
  public String query = "";

  /**
   * Assigned in onCreate; any read before that throws an uninitialized-property exception through
   * the checks used below.
   */
  public RecyclerView recyclerView;
  public EmptyView emptyView;
  public LoadingView loadingView;
  public AppCompatEditText etSearch;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_herd);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    Intrinsics.checkNotNullExpressionValue(toolbar, "findViewById(R.id.toolbar)");
    // The toolbar must be installed first so that getSupportActionBar returns it; the home and up
    // calls are skipped when it is null.
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
    }
    ActionBar actionBar_1 = getSupportActionBar();
    if (actionBar_1 != null) {
      actionBar_1.setDisplayHomeAsUpEnabled(true);
    }

    View findViewById = findViewById(R.id.recycler_view);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recycler_view)");
    RecyclerView recyclerView = (RecyclerView) findViewById;
    this.recyclerView = recyclerView;
    View findViewById_1 = findViewById(R.id.empty_view);
    Intrinsics.checkNotNullExpressionValue(findViewById_1, "findViewById(R.id.empty_view)");
    this.emptyView = (EmptyView) findViewById_1;
    View findViewById_2 = findViewById(R.id.loading_view);
    Intrinsics.checkNotNullExpressionValue(findViewById_2, "findViewById(R.id.loading_view)");
    this.loadingView = (LoadingView) findViewById_2;
    View findViewById_3 = findViewById(R.id.et_search);
    Intrinsics.checkNotNullExpressionValue(findViewById_3, "findViewById(R.id.et_search)");
    this.etSearch = (AppCompatEditText) findViewById_3;
    RecyclerView recyclerView_1 = this.recyclerView;
    if (recyclerView_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    recyclerView_1.setAdapter(this.adapter);
    BaseListAdapter adapter = this.adapter;
    RecyclerView recyclerView_2 = this.recyclerView;
    if (recyclerView_2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // Registers this activity with the adapter for this recycler view, so the adapter can ask for
    // the next page through onLoadMore.
    adapter.addLoadMoreListener(recyclerView_2, this);
    AppCompatEditText appCompatEditText = this.etSearch;
    if (appCompatEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etSearch");
      throw null;
    }
    // The search field takes focus as soon as the screen opens.
    appCompatEditText.requestFocus();
    AppCompatEditText appCompatEditText_1 = this.etSearch;
    if (appCompatEditText_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etSearch");
      throw null;
    }
    // Editor actions on the search field go to SearchHerdEditorActionListener, which holds this
    // activity.
    appCompatEditText_1.setOnEditorActionListener(new SearchHerdEditorActionListener(this));
    EmptyView emptyView = this.emptyView;
    if (emptyView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emptyView");
      throw null;
    }
    String string = getString(R.string.empty_title_herd);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_title_herd)");
    // Sets the title and message shown when the list has nothing to display.
    emptyView.setTitle(string);
    EmptyView emptyView_1 = this.emptyView;
    if (emptyView_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emptyView");
      throw null;
    }
    String string_1 = getString(R.string.empty_message_herd_search);
    Intrinsics.checkNotNullExpressionValue(string_1, "getString(R.string.empty_message_herd_search)");
    emptyView_1.setMessage(string_1);

    // Observed with the activity as lifecycle owner, so LiveData stops delivering once the
    // activity is destroyed.
    viewModel().results.observe(this, new SearchHerdStateObserver(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    // No items are added; returning true still lets the menu be displayed.
    return true;
  }

  @Override
  public void onValue(Object o) {
    // The cast assumes the adapter delivers HerdUiModel items; anything else throws
    // ClassCastException.
    HerdUiModel it = (HerdUiModel) o;
    Intrinsics.checkNotNullParameter(it, "item");
    String id = it.id;
    String name = it.name;
    String location = it.location.label;
    // These checks throw if any value is null, so HerdActivity never starts with a missing "id",
    // "name" or "location" extra.
    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(location, "location");
    Intent intent = new Intent(this, HerdActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("name", name);
    intent.putExtra("location", location);
    startActivity(intent);
  }

  @Override
  public int themeFor(Environment appType) {
    Intrinsics.checkNotNullParameter(appType, "appType");
    // A live environment gets the live search-bar theme; any other environment gets the training
    // one.
    return EnvironmentUtils.isLive(appType) ? R.style.AppTheme_Live_NoActionBar_SearchBar
                                     : R.style.AppTheme_Training_NoActionBar_SearchBar;
  }

  public final SearchHerdViewModel viewModel() {
    return (SearchHerdViewModel) viewModelLazy.getValue();
  }

  public final void showLoading() {
    // Only first-page loads show the full-screen loading view; loads for later pages leave it
    // untouched.
    if (this.page == 1) {
      LoadingView loadingView = this.loadingView;
      if (loadingView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
      }
      CoroutineUtils.show(loadingView);
    }
  }

  public final void hideLoading() {
    // Matches showLoading, so the view is hidden only for the same first-page loads.
    if (this.page == 1) {
      LoadingView loadingView = this.loadingView;
      if (loadingView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
      }
      CoroutineUtils.hide(loadingView);
    }
  }

  @Override
  public void onLoadMore() {
    // Passes the query and page held right now; for example, an empty query on page 1 calls
    // searchHerd("", 1).
    SearchHerdViewModel viewModel = viewModel();
    String str = this.query;
    int i = this.page;
    viewModel.searchHerd(str, i);
  }

  @Override
  public String getSubtitle() {
    String empty = "";
    return empty;
  }

  @Override
  public String getTitle2() {
    String empty = "";
    return empty;
  }
}
