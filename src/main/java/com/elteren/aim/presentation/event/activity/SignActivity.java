/*
 * Shows a searchable list of sign items and hands the one the user picks back to the caller. Each
 * search term reaches loadItems, which asks the lazily created SignViewModel to search, and
 * onCreate observes the view model's searchState through a SignObserver. The page argument is
 * unused and onLoadMore does nothing, so no paging happens.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.SignObserver;
import app.herd.uimodel.SignUiModel;

import com.elteren.aim.presentation.event.viewmodel.SignViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class SignActivity extends BaseListActivity {
    public static final int DEFAULT_CODE = 0;

    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SignViewModel.class), new SignViewModelStoreProvider(this), new SignViewModelFactoryProvider(this));

    @Override
    public void onItemSelected(ListItem listItem) {
        SignUiModel signUiModel = (SignUiModel) listItem;
        Intrinsics.checkNotNullParameter(signUiModel, "item");
        Intent intent = new Intent();
        intent.putExtra("sign_id", signUiModel);
        // -1 equals Activity.RESULT_OK; the item itself travels as the "sign_id" extra, so the
        // caller must read it back as an object, not as a string.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void loadItems(String term, int page) {
        Intrinsics.checkNotNullParameter(term, "term");
        ((SignViewModel) this.viewModelLazy.getValue()).search(term);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((androidx.lifecycle.LiveData) ((SignViewModel) this.viewModelLazy.getValue()).searchState).observe(this, new SignObserver(this));
    }

    @Override
    public void onLoadMore() {
    }
}
