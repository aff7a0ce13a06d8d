package com.elteren.aim.presentation.herd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.mobile.core.domain.model.settings.AppType;
import app.mobile.core.presentation.base.BaseActivity;
import app.mobile.core.presentation.base.adapter.BaseListAdapter;
import app.mobile.core.presentation.base.listener.LoadMoreListener;
import app.mobile.core.presentation.base.listener.OnItemClickListener;
import app.mobile.core.presentation.common.extension.ViewExtensions;
import app.mobile.core.presentation.herd.activity.SearchEditorActionListener;
import app.mobile.core.presentation.herd.activity.SearchResultObserver;
import app.mobile.core.presentation.herd.adapter.AnimalAdapter;
import app.mobile.core.presentation.model.AnimalItem;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Search screen for animals: results come from SearchAnimalViewModel, paging through onLoadMore,
 * and tapping a result opens AnimalActivity.
 */
public final class SearchAnimalActivity extends BaseActivity implements LoadMoreListener, OnItemClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Resolved on first getValue(), so the view model is looked up in this activity's own store
     * only after the activity exists; it outlives configuration changes with that store.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.a(SearchAnimalViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public LoadingView loadingView;
    public AppCompatEditText searchEditText;
    /**
     * The activity itself is the click listener, so taps arrive in onItemClick below.
     */
    public final AnimalAdapter adapter = new AnimalAdapter(this);

    @Override
    public String getHint() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * The loading view is shown only for an unfiltered search. The field is set in onCreate, so a
     * call before that fails with the missing-field error.
     */
    public final void showLoading() {
        if (!getViewModel().isFiltered()) {
            LoadingView loadingView = this.loadingView;
            if (loadingView != null) {
                ViewExtensions.show(loadingView);
            } else {
                Intrinsics.l("loadingView");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null and
        // its null check fails.
        setContentView(R.layout.activity_search_animal_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Intrinsics.d(toolbar, "findViewById(R.id.toolbar)");
        // The toolbar has to be installed as the action bar before getSupportActionBar() can
        // return it, so the two flag calls below depend on this order.
        getDelegate().setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.m(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.n(true);
        }
        View findViewById = findViewById(R.id.recycler_view);
        Intrinsics.d(findViewById, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.empty_view);
        Intrinsics.d(findViewById2, "findViewById(R.id.empty_view)");
        this.emptyView = (EmptyView) findViewById2;
        View findViewById3 = findViewById(R.id.loading_view);
        Intrinsics.d(findViewById3, "findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) findViewById3;
        View findViewById4 = findViewById(R.id.et_search);
        Intrinsics.d(findViewById4, "findViewById(R.id.et_search)");
        this.searchEditText = (AppCompatEditText) findViewById4;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // The adapter is set first and then attached with this activity as load-more listener,
            // so scrolling the list ends up calling onLoadMore.
            recyclerView2.setAdapter(this.adapter);
            BaseListAdapter itemAdapter = this.adapter;
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                itemAdapter.attachToRecyclerView(recyclerView3, this);
                AppCompatEditText appCompatEditText = this.searchEditText;
                if (appCompatEditText != null) {
                    // Focus goes straight to the search box so typing can start at once; the
                    // search is run from the editor action listener, not on every keystroke.
                    appCompatEditText.requestFocus();
                    AppCompatEditText appCompatEditText2 = this.searchEditText;
                    if (appCompatEditText2 != null) {
                        appCompatEditText2.setOnEditorActionListener(new SearchEditorActionListener(this));
                        EmptyView emptyView2 = this.emptyView;
                        if (emptyView2 != null) {
                            String string = getString(R.string.empty_title_animal_not_found);
                            Intrinsics.d(string, "getString(R.string.empty_title_animal_not_found)");
                            emptyView2.setTitle(string);
                            EmptyView emptyView3 = this.emptyView;
                            if (emptyView3 != null) {
                                String string2 = getString(R.string.empty_message_animal_search);
                                Intrinsics.d(string2, "getString(R.string.empty_message_animal_search)");
                                emptyView3.setMessage(string2);
                                // Observed last, after every view is bound, so the observer never
                                // meets an unset field. It is tied to this activity's lifecycle.
                                getViewModel().animals.observe(this, new SearchResultObserver(this));
                                return;
                            }
                            Intrinsics.l("emptyView");
                            throw null;
                        }
                        Intrinsics.l("emptyView");
                        throw null;
                    }
                    Intrinsics.l("etSearch");
                    throw null;
                }
                Intrinsics.l("etSearch");
                throw null;
            }
            Intrinsics.l("recyclerView");
            throw null;
        }
        Intrinsics.l("recyclerView");
        throw null;
    }

    public final SearchAnimalViewModel getViewModel() {
        return (SearchAnimalViewModel) this.viewModel.getValue();
    }

    /**
     * Returns "" rather than null when there is no intent or no "herd_id" extra, so callers and
     * the extras below always get a non-null string.
     */
    public final String getHerdId() {
        Intent intent = getIntent();
        String herdId;
        if (intent == null) {
            herdId = null;
        } else {
            herdId = intent.getStringExtra("herd_id");
        }
        return herdId == null ? "" : herdId;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.e(menu, "menu");
        return true;
    }

    @Override
    public void onItemClick(Object clicked) {
        AnimalItem item = (AnimalItem) clicked;
        Intrinsics.e(item, "item");
        String id = item.id;
        StringBuilder sb = new StringBuilder();
        sb.append(item.name);
        sb.append(" (");
        sb.append(item.id);
        sb.append(") ");
        sb.append(!l.r.d.i(item.otherId) ? Intrinsics.stringPlus("/ ", item.otherId) : "");
        String identification = sb.toString();
        String herdId = getHerdId();
        StringBuilder descriptionBuilder = new StringBuilder();
        descriptionBuilder.append(item.species.name);
        descriptionBuilder.append(", ");
        descriptionBuilder.append(item.breed.name);
        // Description is "species, breed", e.g. "Cattle, Bali"; species and breed must be non-null
        // or this throws.
        String description = descriptionBuilder.toString();
        Intrinsics.e(this, "context");
        Intrinsics.e(id, "id");
        Intrinsics.e(herdId, "herdId");
        Intrinsics.e(identification, "identification");
        Intrinsics.e(description, "description");
        Intent intent = new Intent(this, AnimalActivity.class);
        // These extra keys have to match what AnimalActivity reads; the fragment passes the same
        // four values through AnimalActivity.createIntent.
        intent.putExtra("id", id);
        intent.putExtra("herd_id", herdId);
        intent.putExtra("identification", identification);
        intent.putExtra("description", description);
        startActivity(intent);
    }

    @Override
    public int getThemeResource(AppType appType) {
        Intrinsics.e(appType, "appType");
        if (i.c.e.s.a.j_2.e(appType)) {
            return R.style.AppTheme_Live_NoActionBar_SearchBar;
        }
        return R.style.AppTheme_Training_NoActionBar_SearchBar;
    }

    @Override
    public void onLoadMore() {
        getViewModel().searchAnimals(getHerdId(), true);
    }
}
