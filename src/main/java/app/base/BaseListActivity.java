/*
 * Base screen for a searchable, paged list. onCreate binds the toolbar, list, empty view, loading
 * view and search box, wires the adapter, then requests page 1 with an empty query through the
 * subclass's loadItems. The page counter and searchText are shared state. showItems appends a
 * batch and advances the page, onLoadMore asks for the next page with the current text, and
 * SearchEditorActionListener resets the page to 1 with new text. Taps travel from the adapter back
 * through onValue to the subclass's onItemSelected.
 */
package app.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.base.item.LoadMoreListener;
import app.base.item.ValueListener;
import app.data.session.environment.Environment;
import app.event.coroutine.CoroutineUtils;
import app.util.EnvironmentUtils;

import com.elteren.aim.R;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListActivity<T extends ListItem> extends BaseMainActivity implements ValueListener<T>, LoadMoreListener {
    /**
     * Created with this activity as its ValueListener, so row taps arrive in onValue.
     */
    public final BaseListAdapter<T> adapter = new BaseListAdapter<>(this);
    public AppCompatEditText etSearch;
    public EmptyView emptyView;
    public LoadingView loadingView;
    /**
     * 1-based number of the next page to request. Page 1 means the list is replaced rather than
     * appended, and the loading view is shown or hidden only while it is 1.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    /**
     * Query sent with every page request. It stays empty until a search of at least three
     * characters is submitted.
     */
    public String searchText = "";

    /**
     * Receives the query and the page number to fetch. showItems is the method that then appends
     * that batch and advances the counter.
     */
    public abstract void loadItems(String str, int i);

    public abstract void onItemSelected(T t);

    /**
     * Lets the adapter call onLoadMore on this activity. recyclerView must already be assigned,
     * which onCreate does before calling this.
     */
    public void setupAdapter() {
        app.base.adapter.BaseListAdapter listAdapter = this.adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            listAdapter.addLoadMoreListener(recyclerView2, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    /**
     * Acts only while page is 1, so loading later pages leaves the loading view untouched;
     * hideInitialLoading follows the same rule.
     */
    public final void showInitialLoading() {
        if (this.page == 1) {
            LoadingView loadingView2 = this.loadingView;
            if (loadingView2 != null) {
                CoroutineUtils.show(loadingView2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }

    public final void hideInitialLoading() {
        if (this.page == 1) {
            LoadingView loadingView2 = this.loadingView;
            if (loadingView2 != null) {
                CoroutineUtils.hide(loadingView2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }

    /**
     * On page 1 the old items are cleared and the empty view is set VISIBLE (0) only for an empty
     * list, otherwise INVISIBLE (4). On later pages items are simply appended. Example: a first
     * search returning 0 items shows the empty view and leaves page at 2, while 20 items hide it
     * and also leave page at 2.
     */
    public final void showItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (this.page == 1) {
            this.adapter.clearItems();
            EmptyView emptyView2 = this.emptyView;
            if (emptyView2 != null) {
                emptyView2.setVisibility(list.isEmpty() ? 0 : 4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                throw null;
            }
        }
        this.adapter.addItems(list);
        // Advanced even for an empty batch, so the next load-more asks for the following page.
        this.page++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain toolbar, recycler_view, empty_view, loading_view and et_search,
        // or the not-null checks below throw.
        setContentView(R.layout.activity_base_list);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        View findViewById2 = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById2;
        View findViewById3 = findViewById(R.id.empty_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.empty_view)");
        this.emptyView = (EmptyView) findViewById3;
        View findViewById4 = findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) findViewById4;
        View findViewById5 = findViewById(R.id.et_search);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.et_search)");
        this.etSearch = (AppCompatEditText) findViewById5;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Views are found first, then the adapter is attached and wired, the search listener
            // is set, and only then is the first page requested with the empty query and page 1.
            recyclerView2.setAdapter(this.adapter);
            setupAdapter();
            EditText appCompatEditText = this.etSearch;
            if (appCompatEditText != null) {
                appCompatEditText.requestFocus();
                EditText appCompatEditText2 = this.etSearch;
                if (appCompatEditText2 != null) {
                    appCompatEditText2.setOnEditorActionListener(new SearchEditorActionListener(this));
                    loadItems(this.searchText, this.page);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public void onLoadMore() {
        loadItems(this.searchText, this.page);
    }

    /**
     * Relays an adapter tap to the subclass.
     */
    @Override
    public void onValue(T t) {
        Intrinsics.checkNotNullParameter(t, "item");
        onItemSelected(t);
    }

    /**
     * Returns true without inflating the parent's help menu, so list screens show no help action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    /**
     * Picks the search-bar variants of the live and training themes; the parent's onCreate applies
     * the result.
     */
    @Override
    public int themeFor(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "appType");
        return EnvironmentUtils.isLive(environment) ? R.style.AppTheme_Live_NoActionBar_SearchBar : R.style.AppTheme_Training_NoActionBar_SearchBar;
    }

    /**
     * A blank help page id and title keep the parent's help handler from opening a dialog.
     */
    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
