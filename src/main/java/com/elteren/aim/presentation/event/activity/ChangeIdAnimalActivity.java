/*
 * Changes the identification of the animal whose id comes from the launching intent. onCreate
 * finds the new-id field and save button, gives the button a click listener built with this
 * activity, and observes the view model's statusData and successState. Last, it starts loading the
 * animal in the view model's coroutine scope. The view model comes from ViewModelLazy, so it is
 * created on first use in this activity's ViewModelStore and shared across getViewModel calls.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.ChangeIdAnimalContinuation;
import app.event.coroutine.ChangeIdFetchAnimalCoroutine;
import app.event.coroutine.CoroutineUtils;
import app.event.listener.ChangeIdButtonObserver;
import app.event.listener.ChangeIdClickListener;
import app.event.listener.ChangeIdStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel;
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ChangeIdAnimalActivity extends BaseMainActivity {
    public static final int NO_ID = 0;
    public AppCompatEditText etChangeId;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;
    public EventChangeIdentificationModel changeIdModel;
    public final Lazy viewModel;
    public String animalId;

    public ChangeIdAnimalActivity() {
        // The lambdas delay touching the ViewModelStore until the first getViewModel call in
        // onCreate, since the activity is not attached during construction.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChangeIdViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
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

        setContentView(R.layout.activity_animal_change_id);

        Intent intent = getIntent();
        // Either a null intent or an absent "animal_id" extra yields "", so animalId is never null
        // when passed to the fetch below.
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

        etChangeId = findViewById(R.id.et_change_id);
        btnSave = findViewById(R.id.btn_save);

        // eventName is set from the activity title before the save listener is attached or the
        // fetch starts.
        getViewModel().eventName = getTitle().toString();

        btnSave.setOnClickListener(new ChangeIdClickListener(this));

        // Observers are tied to this activity's lifecycle, so LiveData stops delivering to them
        // once it is destroyed.
        getViewModel().statusData.observe(this, new ChangeIdStateObserver(this));
        getViewModel().successState.observe(this, new ChangeIdButtonObserver(this));

        // Load the animal's data in the view model's scope
        ChangeIdViewModel model = getViewModel();
        CoroutineUtils.launchSafely(model.coroutineScope, null,
                new ChangeIdAnimalContinuation(model, animalId),
                new ChangeIdFetchAnimalCoroutine(null), 1);
    }

    /**
     * Lazily created and kept, so the isAdded checks in showLoading refer to the dialog that was
     * shown.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final ChangeIdViewModel getViewModel() {
        return (ChangeIdViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        return "22";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_change_id);
    }
}
