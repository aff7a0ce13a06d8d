/*
 * Lets the user pick a disease from a searchable list and return it to the caller. loadItems
 * ignores the page and forwards only the term to the view model's search, whose searchState
 * DiseaseStateObserver watches. Selecting an item sets RESULT_OK and finishes.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.DiseaseStateObserver;
import app.herd.uimodel.DiseaseUiModel;

import com.elteren.aim.presentation.event.viewmodel.DiseaseViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DiseaseActivity extends BaseListActivity {
    public static final int NO_ID = 0;
    public final Lazy viewModel;

    public DiseaseActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DiseaseViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    }

    public void onSearchCleared() {
    }

    @Override
    public void onItemSelected(ListItem item) {
        // The cast assumes every list item is a DiseaseUiModel; the "disease_id" extra carries
        // that whole model object, not a bare id.
        DiseaseUiModel disease = (DiseaseUiModel) item;
        Intent intent = new Intent();
        intent.putExtra("disease_id", disease);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        ((DiseaseViewModel) viewModel.getValue()).search(term);
    }

    /** The search sees only the term, so a further page would repeat the list. */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DiseaseViewModel) viewModel.getValue()).searchState.observe(this, new DiseaseStateObserver(this));
    }
}
