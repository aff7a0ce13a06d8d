/*
 * Lists herds matching a search term and returns the chosen herd's id and display text to the
 * caller. loadItems passes both the term and the page number to SimpleHerdViewModel.search,
 * onCreate observes the view model's herds LiveData through a SimpleHerdStateObserver, and picking
 * a row finishes the activity with a result.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.SimpleHerdStateObserver;
import app.herd.uimodel.HerdUiModel;

import com.elteren.aim.presentation.event.viewmodel.SimpleHerdViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleHerdActivity extends BaseListActivity {
    public static final int DEFAULT_CODE = 0;

    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SimpleHerdViewModel.class), new SimpleHerdViewModelStoreProvider(this), new SimpleHerdViewModelFactoryProvider(this));

    @Override
    public void onItemSelected(ListItem listItem) {
        Intrinsics.checkNotNullParameter((HerdUiModel) listItem, "item");
        Intent intent = new Intent();
        HerdUiModel herdUiModel = (HerdUiModel) listItem;
        // The caller reads "herd_id" and "herd_name"; -1 is Activity.RESULT_OK, while leaving with
        // back sets no result and so arrives as RESULT_CANCELED.
        intent.putExtra("herd_id", herdUiModel.id);
        intent.putExtra("herd_name", herdUiModel.displayText());
        setResult(-1, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        Intrinsics.checkNotNullParameter(term, "term");
        ((SimpleHerdViewModel) this.viewModelLazy.getValue()).search(term, page);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SimpleHerdViewModel) this.viewModelLazy.getValue()).herds.observe(this, new SimpleHerdStateObserver(this));
    }
}
