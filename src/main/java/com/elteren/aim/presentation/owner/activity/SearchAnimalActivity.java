/*
 * Provides an animal search screen with a text field, a search button, and a button whose listener
 * is built for opening the QR scanner. Button clicks are handled by listener objects that receive
 * this activity, and SearchAnimalObserver watches the animal result of a SearchAnimalViewModel.
 * setLoading shows or hides one loading dialog created on first use.
 */
package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel;

import app.base.BaseMainActivity;
import app.presentation.owner.listeners.OpenQrScannerClickListener;
import app.presentation.owner.listeners.SearchAnimalClickListener;
import app.presentation.owner.listeners.SearchAnimalObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SearchAnimalActivity extends BaseMainActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Each activity gets its SearchAnimalViewModel from its own ViewModelStore. The instance here
     * is therefore separate from the one held by the scanner activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchAnimalViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            return getViewModelStore();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    });
    public AppCompatEditText etSearchAnimal;
    public AppCompatButton btnSearch;
    public LoadingDialogFragment loadingDialogFragment;

    public SearchAnimalActivity() {
    }

    /**
     * Created on first use so that setLoading always works on the same instance.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (this.loadingDialogFragment == null) {
            this.loadingDialogFragment = new LoadingDialogFragment();
        }
        return this.loadingDialogFragment;
    }

    /**
     * Shows only when the dialog is not added and dismisses only when it is, so repeated calls
     * with the same value do nothing.
     */
    public final void setLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * Both title hooks return empty strings for this screen.
     */
    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_animal);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ((SearchAnimalViewModel) viewModel.getValue()).animalResult.observe(this, new SearchAnimalObserver(this));
        // Views are bound after the observer is registered. LiveData delivers values only after
        // the lifecycle starts, which happens once onCreate has returned.
        View findViewById = findViewById(R.id.et_search_animal);
        this.etSearchAnimal = (AppCompatEditText) findViewById;
        View findViewById2 = findViewById(R.id.btn_search);
        this.btnSearch = (AppCompatButton) findViewById2;
        ((AppCompatButton) findViewById(R.id.btn_scan_qr)).setOnClickListener(new OpenQrScannerClickListener(this));
        btnSearch.setOnClickListener(new SearchAnimalClickListener(this));
    }
}
