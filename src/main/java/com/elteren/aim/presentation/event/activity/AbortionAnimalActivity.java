/*
 * Records an abortion event for the animal whose id comes from the launching intent. onCreate
 * inflates the layout and hands the trimester group and save button to listener objects built with
 * this activity. It then observes the view model's statusData and successState, and last starts
 * loading the animal in the view model's coroutine scope. The view model comes from ViewModelLazy,
 * so it lives in this activity's ViewModelStore and every getViewModel call returns the same
 * instance.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.AbortionFetchAnimalCoroutine;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.FetchAbortionAnimalCoroutine;
import app.event.listener.AbortionButtonObserver;
import app.event.listener.AbortionRadioListener;
import app.event.listener.AbortionSaveClickListener;
import app.event.listener.AbortionStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventAbortionModel;
import com.elteren.aim.presentation.event.viewmodel.AbortionViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AbortionAnimalActivity extends BaseMainActivity {
    public static final int NO_ID = 0;
    public RadioGroup rgTrimester;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;
    public EventAbortionModel abortionModel;
    public final Lazy viewModel;
    public String animalId;
    public String trimester;

    public AbortionAnimalActivity() {
        // Store and factory are lambdas because the activity is not attached while the constructor
        // runs; they are first evaluated on the first getViewModel call, made in onCreate after
        // super.onCreate.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AbortionViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
        trimester = "";
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void showLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_abortion);

        Intent intent = getIntent();
        // A missing intent or missing "animal_id" extra both end as "", so animalId is never null
        // and the fetch gets an empty id instead.
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        rgTrimester = findViewById(R.id.rg_trimester);
        btnSave = findViewById(R.id.btn_save);

        getViewModel().eventName = getTitle().toString();

        // Starts at "1" because the change listener fires only when the checked button changes, so
        // a save without touching the group keeps this value.
        trimester = "1";
        rgTrimester.setOnCheckedChangeListener(new AbortionRadioListener(this));
        btnSave.setOnClickListener(new AbortionSaveClickListener(this));

        // Both observers are bound to this activity's lifecycle, so LiveData delivers only while
        // the screen is at least started.
        getViewModel().statusData.observe(this, new AbortionStateObserver(this));
        getViewModel().successState.observe(this, new AbortionButtonObserver(this));

        // Load the animal's data in the view model's scope
        AbortionViewModel model = getViewModel();
        CoroutineUtils.launchSafely(model.coroutineScope, null,
                new FetchAbortionAnimalCoroutine(model, animalId),
                new AbortionFetchAnimalCoroutine(null), 1);
    }

    /**
     * Created on first use and then reused, so showLoading's isAdded checks always test the dialog
     * it showed.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final AbortionViewModel getViewModel() {
        return (AbortionViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        return "16";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_abortion);
    }
}
