/*
 * Lets the user search a herd's animals and open one of them. onCreate sets up the toolbar, the
 * result list, the empty and loading views and the search field. It then observes the view model's
 * animals through SearchResultObserver, while SearchEditorActionListener handles editor actions on
 * the search field. Scrolling near the end calls onLoadMore, which asks the view model for more
 * results using the herd id from the launching intent. A tap on a result reaches onValue, which
 * builds the extras AnimalActivity reads and starts it.
 */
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

import app.data.session.environment.Environment;
import app.base.BaseMainActivity;
import app.base.adapter.BaseListAdapter;
import app.base.item.LoadMoreListener;
import app.base.item.ValueListener;
import app.event.coroutine.CoroutineUtils;
import app.herd.activity.observer.SearchEditorActionListener;
import app.herd.activity.observer.SearchResultObserver;
import app.herd.adapter.AnimalListAdapter;
import app.herd.uimodel.AnimalUiModel;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Serves as its own load-more and item-click listener, so both the adapter and the list call back
 * into this activity.
 */
public final class SearchAnimalActivity extends BaseMainActivity implements LoadMoreListener, ValueListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * The view model is fetched only on the first getViewModel call, from this activity's
     * ViewModelStore with the default factory, and the same instance is returned afterwards. It
     * therefore lives as long as that store, not as long as one activity instance.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchAnimalViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * These view fields stay null until onCreate binds them, and reading one earlier through the
     * checks below throws an UninitializedPropertyAccessException.
     */
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public LoadingView loadingView;
    public AppCompatEditText searchEditText;
    /**
     * Receives this activity as its ValueListener, so a tap on a row arrives in onValue.
     */
    public final AnimalListAdapter adapter = new AnimalListAdapter(this);

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * Does nothing while the view model reports a filtered state. Otherwise it shows the loading
     * view, and it throws if onCreate has not yet bound that view.
     */
    public final void showLoading() {
        if (!getViewModel().isFiltered()) {
            LoadingView loadingView = this.loadingView;
            if (loadingView != null) {
                CoroutineUtils.show(loadingView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_animal_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "findViewById(R.id.toolbar)");
        // The toolbar has to become the support action bar before getSupportActionBar can return
        // it for the up-button settings below.
        getDelegate().setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Each lookup is checked for null at once, so a view id missing from the layout fails here
        // rather than at a later use.
        View findViewById = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.empty_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.empty_view)");
        this.emptyView = (EmptyView) findViewById2;
        View findViewById3 = findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) findViewById3;
        View findViewById4 = findViewById(R.id.et_search);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.et_search)");
        this.searchEditText = (AppCompatEditText) findViewById4;
        RecyclerView recyclerView2 = this.recyclerView;
        // Every null check in this chain follows an assignment from a value already checked as
        // non-null, so execution goes on to the observe call and returns. The throw branches at
        // the end only mirror each check.
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
            BaseListAdapter itemAdapter = this.adapter;
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                // Registered on the same list the adapter was just attached to, so later scrolling
                // triggers onLoadMore on this activity.
                itemAdapter.addLoadMoreListener(recyclerView3, this);
                AppCompatEditText appCompatEditText = this.searchEditText;
                if (appCompatEditText != null) {
                    // The search field gets focus at once, so typing can start without tapping it
                    // first.
                    appCompatEditText.requestFocus();
                    AppCompatEditText appCompatEditText2 = this.searchEditText;
                    if (appCompatEditText2 != null) {
                        appCompatEditText2.setOnEditorActionListener(new SearchEditorActionListener(this));
                        EmptyView emptyView2 = this.emptyView;
                        if (emptyView2 != null) {
                            String string = getString(R.string.empty_title_animal_not_found);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_title_animal_not_found)");
                            emptyView2.setTitle(string);
                            EmptyView emptyView3 = this.emptyView;
                            if (emptyView3 != null) {
                                String string2 = getString(R.string.empty_message_animal_search);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.empty_message_animal_search)");
                                emptyView3.setMessage(string2);
                                // Ties result delivery to this activity's lifecycle. The observer
                                // is registered last, after every view has been bound.
                                getViewModel().animals.observe(this, new SearchResultObserver(this));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                        throw null;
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
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    /**
     * The first call creates or fetches the view model through the lazy field, and later calls
     * return the cached instance.
     */
    public final SearchAnimalViewModel getViewModel() {
        return (SearchAnimalViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the "herd_id" string extra of the launching intent, or an empty string when there is
     * no intent or no such extra, so callers never get null.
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
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    /**
     * Called with the tapped row. The value must be an AnimalUiModel or the cast throws a
     * ClassCastException, and a null value fails the check below.
     */
    @Override
    public void onValue(Object clicked) {
        AnimalUiModel item = (AnimalUiModel) clicked;
        Intrinsics.checkNotNullParameter(item, "item");
        String id = item.id;
        StringBuilder sb = new StringBuilder();
        sb.append(item.identification);
        sb.append(" (");
        sb.append(item.id);
        sb.append(") ");
        // The national code part is added only when that code is not blank. Example:
        // identification "A12", id "7" and national code "NL1" give "A12 (7) / NL1", while a blank
        // national code gives "A12 (7) " with its trailing space.
        sb.append(!kotlin.text.StringsKt.isBlank(item.nationalCode) ? Intrinsics.stringPlus("/ ", item.nationalCode) : "");
        String identification = sb.toString();
        // Passes on the same herd id this screen was opened with, so the animal screen also
        // receives the empty string when none was given.
        String herdId = getHerdId();
        StringBuilder descriptionBuilder = new StringBuilder();
        descriptionBuilder.append(item.sexType.label);
        descriptionBuilder.append(", ");
        descriptionBuilder.append(item.age.label);
        // Description is "sex, age", e.g. "Betina, 2 tahun", as the animal screen's header shows.
        String description = descriptionBuilder.toString();
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(herdId, "herdId");
        Intrinsics.checkNotNullParameter(identification, "identification");
        Intrinsics.checkNotNullParameter(description, "description");
        // Starts AnimalActivity with four string extras: "id", "herd_id", "identification" and
        // "description".
        Intent intent = new Intent(this, AnimalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("herd_id", herdId);
        intent.putExtra("identification", identification);
        intent.putExtra("description", description);
        startActivity(intent);
    }

    @Override
    public int themeFor(Environment appType) {
        Intrinsics.checkNotNullParameter(appType, "appType");
        // Uses the Live search-bar theme when this check on the environment returns true, and the
        // Training one otherwise.
        if (i.c.e.s.a.j_2.e(appType)) {
            return R.style.AppTheme_Live_NoActionBar_SearchBar;
        }
        return R.style.AppTheme_Training_NoActionBar_SearchBar;
    }

    /**
     * Passes true as the second argument, which is the flag the herd list fragment uses for
     * paging; its first load and its refresh pass false.
     */
    @Override
    public void onLoadMore() {
        getViewModel().searchAnimals(getHerdId(), true);
    }
}
