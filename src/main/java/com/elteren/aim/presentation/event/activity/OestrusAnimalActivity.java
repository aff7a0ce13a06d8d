/*
 * Records oestrus for one animal; the screen has only a save button. onCreate reads the animal id
 * from the intent, stores the screen title as the view model's event name, wires the save
 * listener, and observes status and sent. The listener and both observers are built with this
 * activity. The fetch for the animal is launched last, in the view model's coroutine scope.
 * setLoading works on one lazily built loading dialog fragment, kept in loadingDialogFragment.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.FetchOestrusAnimalCoroutine;
import app.event.coroutine.OestrusFetchAnimalCoroutine;
import app.event.listener.OestrusButtonObserver;
import app.event.listener.OestrusSaveClickListener;
import app.event.listener.OestrusStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventOestrusModel;
import com.elteren.aim.presentation.event.viewmodel.OestrusViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for recording oestrus for one animal; there is nothing to enter besides saving. The
 * animal comes from the "animal_id" extra.
 */
public final class OestrusAnimalActivity extends BaseMainActivity {
    public static final int NO_ID = 0;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog failedDialog;
    public EventOestrusModel eventModel;
    /**
     * Filled on the first getViewModel call, so the OestrusViewModel comes from this activity's
     * ViewModelStore and survives a rotation.
     */
    public final Lazy viewModel;
    public String animalId;

    public OestrusAnimalActivity() {
        // The lambdas delay reading the store and factory until first use. At construction time
        // the activity is not yet attached to its application.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OestrusViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void setLoading(boolean show) {
        if (show) {
            // Guards against showing an already added fragment, which DialogFragment.show rejects,
            // so two true calls in a row show the dialog once.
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
        setContentView(R.layout.activity_animal_oestrus);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // Example: when the activity is started without "animal_id", animalId stays "" and that
        // empty id is what the fetch coroutine receives.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        btnSave = findViewById(R.id.btn_save);

        getViewModel().eventName = getTitle().toString();

        btnSave.setOnClickListener(new OestrusSaveClickListener(this));

        getViewModel().status.observe(this, new OestrusStateObserver(this));
        // Both observers use this activity as lifecycle owner, so they get values only while the
        // screen is started and are removed on destroy.
        getViewModel().sent.observe(this, new OestrusButtonObserver(this));

        // Load the animal's edit right in the view model's scope
        OestrusViewModel model = getViewModel();
        // Uses the animalId set above, so the extras must be read before this launch.
        CoroutineUtils.launch(model.coroutineScope, null,
                new FetchOestrusAnimalCoroutine(model, animalId),
                new OestrusFetchAnimalCoroutine(null), 1);
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final OestrusViewModel getViewModel() {
        return (OestrusViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_oestrus);
    }
}
