/*
 * Lists the animals of one herd and returns the selected animal's id and display text to the
 * caller. The herd comes from the launching intent's "herd_id" extra, read on the first loadItems
 * call and cached in herdId; that and every later call ask SimpleHerdDetailViewModel.fetchAnimal
 * for the same herd, whose animalsState onCreate observes. The search term and page are ignored,
 * and onLoadMore does nothing.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.SimpleHerdDetailStateObserver;
import app.herd.uimodel.AnimalUiModel;

import com.elteren.aim.presentation.event.viewmodel.SimpleHerdDetailViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleHerdDetailActivity extends BaseListActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Null until the first loadItems call; from then on it holds the intent extra or an empty
     * string and is not re-read.
     */
    public String herdId;
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SimpleHerdDetailViewModel.class), new SimpleHerdDetailViewModelStoreProvider(this), new SimpleHerdDetailViewModelFactoryProvider(this));

    @Override
    public void onItemSelected(ListItem listItem) {
        Intrinsics.checkNotNullParameter((AnimalUiModel) listItem, "item");
        Intent intent = new Intent();
        AnimalUiModel animalUiModel = (AnimalUiModel) listItem;
        intent.putExtra("animal_id", animalUiModel.id);
        intent.putExtra("animal_name", animalUiModel.displayText());
        setResult(-1, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        String resolvedHerdId;
        Intrinsics.checkNotNullParameter(term, "term");
        // A missing extra becomes "" rather than null, so fetchAnimal is then called with an empty
        // herd id instead of the call failing.
        if (this.herdId == null) {
            String stringExtra = getIntent().getStringExtra("herd_id");
            if (stringExtra != null) {
                resolvedHerdId = stringExtra;
            } else {
                resolvedHerdId = "";
            }
            this.herdId = resolvedHerdId;
        }
        SimpleHerdDetailViewModel simpleHerdDetailViewModel = (SimpleHerdDetailViewModel) this.viewModelLazy.getValue();
        String currentHerdId = this.herdId;
        if (currentHerdId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("herdId");
            throw null;
        }
        simpleHerdDetailViewModel.fetchAnimal(currentHerdId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((SimpleHerdDetailViewModel) this.viewModelLazy.getValue()).animalsState.observe(this, new SimpleHerdDetailStateObserver(this));
    }

    @Override
    public void onLoadMore() {
    }
}
