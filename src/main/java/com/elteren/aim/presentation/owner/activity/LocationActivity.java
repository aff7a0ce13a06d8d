package com.elteren.aim.presentation.owner.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.elteren.aim.presentation.owner.viewmodel.LocationViewModel;

import app.base.BaseListActivity;
import app.herd.uimodel.LocationUiModel;
import app.presentation.owner.listeners.LocationStateObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Village picker: a searchable, paged list of locations. The chosen location is returned to the
 * caller as the "location_value" extra.
 */
public final class LocationActivity extends BaseListActivity<LocationUiModel> {
    public static final int DEFAULT_ID = 0;

    /**
     * Created on first use from this activity's store, so results and paging state outlive a
     * rotation.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LocationViewModel.class),
            new StoreProvider(this),
            new FactoryProvider(this));

    public final LocationViewModel getViewModel() {
        return (LocationViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate has asked for the first page already; LiveData hands this observer the
        // latest state once the screen starts.
        getViewModel().locations.observe(this, new LocationStateObserver(this));
    }

    @Override
    public void loadItems(String query, int page) {
        // Query and page are passed on unchanged. Paging follows the numbering BaseListActivity
        // uses.
        getViewModel().searchLocation(query, page);
    }

    @Override
    public void onItemSelected(LocationUiModel item) {
        Intent intent = new Intent();
        // The key must stay "location_value", the name the caller reads the chosen location under.
        intent.putExtra("location_value", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
