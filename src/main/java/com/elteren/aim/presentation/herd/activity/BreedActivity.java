/*
 * Lists breeds for one species and hands the picked breed back to the screen that launched it. The
 * BreedViewModel is created lazily through ViewModelLazy, using the two nested providers that
 * return this activity's ViewModelStore and default factory. Searches go to the view model, and
 * onCreate observes its searchResults LiveData through BreedStateObserver. A selection is placed
 * in the result intent under "breed_id" before the activity finishes.
 */
package com.elteren.aim.presentation.herd.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.presentation.herd.viewmodel.BreedViewModel;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.herd.activity.observer.BreedStateObserver;
import app.herd.uimodel.AnimalBreedUiModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BreedActivity extends BaseListActivity {

    /**
     * Resolved on the first getValue(). The instance lives in this activity's ViewModelStore, so
     * it survives configuration changes.
     */
    public final Lazy viewModel$delegate;
    public static final int DEFAULT_INT = 0;
    /**
     * Null until the first loadItems call. After that it holds the "species_id" extra, or "" if
     * the intent carried none.
     */
    public String speciesId;

    public BreedActivity() {
        // ViewModelLazy takes the view model class plus the store and factory providers defined
        // below, and builds nothing until first accessed.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BreedViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void loadItems(String term, int page) {
        // The species is read from the launching intent once and reused for later searches
        if (speciesId == null) {
            String extra = getIntent().getStringExtra("species_id");
            speciesId = extra != null ? extra : "";
        }
        // Results do not come back from this call; they arrive through searchResults, which is
        // observed in onCreate.
        BreedViewModel viewModel = (BreedViewModel) viewModel$delegate.getValue();
        viewModel.searchBreed(term, speciesId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base class is set up first. The observer is then bound with this activity as
        // lifecycle owner, so it is removed when the activity is destroyed.
        super.onCreate(bundle);
        ((BreedViewModel) viewModel$delegate.getValue()).searchResults.observe(this, new BreedStateObserver(this));
    }

    @Override
    public void onItemSelected(ListItem item) {
        Intent intent = new Intent();
        // The cast assumes each list item is an AnimalBreedUiModel. RegisterAnimalActivity reads
        // the same "breed_id" key back as a parcelable.
        intent.putExtra("breed_id", (AnimalBreedUiModel) item);
        // -1 is Activity.RESULT_OK, which the caller checks before reading the extra.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void setupAdapter() {
    }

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
