/*
 * Records an insemination for one animal. onCreate reads the animal id from the intent, binds the
 * bull, batch and save views, and starts a fetch for that id in the view model's coroutine scope.
 * The save listener and both LiveData observers are built with this activity, so they can reach
 * its public views, dialog fields and setLoading. The id has to be read before the launch, because
 * the fetch coroutine is built with the id as it stands at that moment.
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
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.InseminationFetchAnimalCoroutine;
import app.event.coroutine.InseminationFetchAnimalCoroutine2;
import app.event.listener.InseminationButtonObserver;
import app.event.listener.InseminationSaveClickListener2;
import app.event.listener.InseminationStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventInseminationModel;
import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for recording an insemination of one animal with the bull and batch ids. The animal
 * comes from the "animal_id" extra.
 */
public final class InseminationAnimalActivity extends BaseMainActivity {
    public static final int ANIMAL_TYPE_ID = 0;
    public AppCompatEditText etBull;
    public AppCompatEditText etBatch;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog failedDialog;
    public EventInseminationModel eventModel;
    /**
     * Resolved on the first getViewModel call and cached after that. The ViewModelStore keeps the
     * same InseminationViewModel across configuration changes.
     */
    public final Lazy viewModel;
    public String animalId;

    public InseminationAnimalActivity() {
        // The store and factory are passed as lambdas, so they are read only on first access,
        // after the activity is attached. Calling getViewModelStore in the constructor would be
        // too early.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InseminationViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void setLoading(boolean show) {
        if (show) {
            // DialogFragment.show throws for a fragment that is already added, so a second
            // setLoading(true) while loading is skipped. The same lazily created fragment is
            // reused for every show.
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
        setContentView(R.layout.activity_animal_insemination);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // A null intent and a missing extra both end as "", so the fetch below always gets a
        // non-null id.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        etBull = findViewById(R.id.et_bull);
        etBatch = findViewById(R.id.et_batch);
        btnSave = findViewById(R.id.btn_save);

        // The activity title becomes the event name in the view model. It is set before the save
        // listener is attached, so a click cannot come before it.
        getViewModel().eventName = getTitle().toString();

        btnSave.setOnClickListener(new InseminationSaveClickListener2(this));

        getViewModel().sendResult.observe(this, new InseminationStateObserver(this));
        getViewModel().isLoading.observe(this, new InseminationButtonObserver(this));

        // Load the animal's edit right in the view model's scope
        InseminationViewModel model = getViewModel();
        CoroutineUtils.launch(model.coroutineScope, null,
                new InseminationFetchAnimalCoroutine(model, animalId),
                new InseminationFetchAnimalCoroutine2(null), 1);
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final InseminationViewModel getViewModel() {
        return (InseminationViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_insemination);
    }
}
