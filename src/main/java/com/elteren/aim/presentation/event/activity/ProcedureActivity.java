/*
 * loadItems forwards the typed term to the view model, and its results reach ProcedureObserver.
 * onItemSelected returns the picked item as the result and finishes the screen.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.ProcedureObserver;
import app.herd.uimodel.ProcedureUiModel;

import com.elteren.aim.presentation.event.viewmodel.ProcedureViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * List screen for picking a procedure. The chosen ProcedureUiModel goes back to the caller under
 * "drug_id", the key ProcedureNonDrugAnimalActivity reads.
 */
public final class ProcedureActivity extends BaseListActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built on first use from the activity's store and default factory.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProcedureViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    @Override
    public void onItemSelected(ListItem listItem) {
        // Items are expected to be ProcedureUiModel; another ListItem fails the cast.
        ProcedureUiModel procedureUiModel = (ProcedureUiModel) listItem;
        Intrinsics.checkNotNullParameter(procedureUiModel, "item");
        Intent intent = new Intent();
        intent.putExtra("drug_id", procedureUiModel);
        // The result is set before finish, so the caller receives RESULT_OK with the item.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        // Page is not passed on: one search returns the whole list, and onLoadMore does nothing.
        Intrinsics.checkNotNullParameter(term, "term");
        ((ProcedureViewModel) this.viewModelLazy.getValue()).search(term);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The observer is added after super.onCreate, so every later search reaches
        // ProcedureObserver.
        super.onCreate(bundle);
        ((LiveData) ((ProcedureViewModel) this.viewModelLazy.getValue()).results).observe(this, new ProcedureObserver(this));
    }

    @Override
    public void onLoadMore() {
    }
}
