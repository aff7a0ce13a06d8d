/*
 * Lists animal species that match a search term and hands the picked species back to the launching
 * screen. The SpeciesViewModel is built lazily through ViewModelLazy from the nested store and
 * factory providers. loadItems forwards the term to searchSpecies, and onCreate observes the
 * species LiveData through SpeciesObserver. onItemSelected puts the selected AnimalSpeciesUiModel
 * under "species_id" with RESULT_OK and finishes.
 */
package com.elteren.aim.presentation.herd.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.herd.activity.observer.SpeciesObserver;
import app.herd.uimodel.AnimalSpeciesUiModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SpeciesActivity extends BaseListActivity {

    /**
     * Resolved on the first getValue(). The instance lives in this activity's ViewModelStore, so
     * it survives configuration changes.
     */
    public final Lazy viewModel$delegate;

    public static final int DEFAULT_INT = 0;

    public SpeciesActivity() {
        // ViewModelLazy takes the view model class plus the store and factory providers defined
        // below, and builds nothing until first accessed.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SpeciesViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * Only the term goes to the view model. Results come back through the LiveData observed in
     * onCreate, not as a return value.
     */
    @Override
    public void loadItems(String term, int page) {
        ((SpeciesViewModel) viewModel$delegate.getValue()).searchSpecies(term);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base class is set up first. The observer is then bound with this activity as
        // lifecycle owner, so it is removed when the activity is destroyed.
        super.onCreate(bundle);
        ((SpeciesViewModel) viewModel$delegate.getValue()).getSpeciesLiveData().observe(this, new SpeciesObserver(this));
    }

    @Override
    public void onItemSelected(ListItem item) {
        Intent _returnIntent = new Intent();
        // The cast assumes each list item is an AnimalSpeciesUiModel. RegisterAnimalActivity reads
        // the same "species_id" key for request code 9878.
        _returnIntent.putExtra("species_id", (AnimalSpeciesUiModel) item);
        // -1 is Activity.RESULT_OK, which the caller checks before reading the extra.
        setResult(-1, _returnIntent);
        finish();
    }

    @Override
    public void setupAdapter() {
    }

    /**
     * Returns the wrapped activity's default ViewModelProvider.Factory when the lazy view model is
     * first built.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity $this_viewModels;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the activity's ViewModelStore, which keeps the view model across configuration
     * changes.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity $this_viewModels;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
            return viewModelStore;
        }
    }
}
