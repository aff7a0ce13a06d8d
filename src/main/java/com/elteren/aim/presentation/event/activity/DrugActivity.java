/*
 * BaseListActivity calls loadItems with the typed term, the view model searches, and its
 * searchResult reaches DrugObserver. A tapped item comes to onItemSelected, which returns it as
 * the result and closes the screen.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.DrugObserver;
import app.herd.uimodel.DrugUiModel;

import com.elteren.aim.presentation.event.viewmodel.DrugViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * List screen for picking a drug. The chosen DrugUiModel goes back to the caller under "drug_id".
 */
public final class DrugActivity extends BaseListActivity {
    public static final int ITEM_TYPE_ID = 0;
    /**
     * How many drugs one search asks for.
     */
    public static final int SEARCH_LIMIT = 50;

    /**
     * Built on first use from the activity's store and default factory.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DrugViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    /**
     * The intent the treatment screens start this picker with.
     */
    public static Intent createIntent(Context context) {
        // Throws if the context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, DrugActivity.class);
    }

    @Override
    public void onItemSelected(ListItem listItem) {
        // Items of this list are expected to be DrugUiModel; any other ListItem fails the cast.
        DrugUiModel drugUiModel = (DrugUiModel) listItem;
        Intrinsics.checkNotNullParameter(drugUiModel, "item");
        Intent intent = new Intent();
        // The whole DrugUiModel is stored under "drug_id", as the drug views read it back.
        intent.putExtra("drug_id", drugUiModel);
        // The result is set before finish, so the caller sees RESULT_OK with the drug.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        // Page is not passed on: one search returns the whole list, and onLoadMore does nothing.
        Intrinsics.checkNotNullParameter(term, "term");
        ((DrugViewModel) this.viewModelLazy.getValue()).search(term, SEARCH_LIMIT);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The observer is added after super.onCreate, so results of every later search reach
        // DrugObserver.
        super.onCreate(bundle);
        ((LiveData) ((DrugViewModel) this.viewModelLazy.getValue()).searchResult).observe(this, new DrugObserver(this));
    }

    @Override
    public void onLoadMore() {
    }
}
