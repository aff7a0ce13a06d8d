package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.DisposalFetchAnimalCoroutine;
import app.event.coroutine.DisposalFetchAnimalCoroutine2;
import app.event.listener.DisposalAnimalObserver;
import app.event.listener.DisposalSaveClickListener;
import app.event.listener.DisposalSaveObserver;
import app.event.listener.DisposalTypeCheckListener;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.DisposalType;
import com.elteren.aim.data.repository.data.EventDisposalModel;
import com.elteren.aim.presentation.event.viewmodel.DisposalViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for recording why one animal left the herd. The animal comes from the "animal_id" extra,
 * and save results come back through the view model's LiveData.
 */
public final class DisposalAnimalActivity extends BaseMainActivity {
    public static final int ANIMAL_TYPE_ID = 0;
    public RadioGroup rgDisposal;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog failedDialog;
    public EventDisposalModel eventModel;
    public final Lazy viewModel;
    public String animalId;
    /**
     * Starts as the type of the button checked in the layout, so a saved event never has a null
     * type.
     */
    public DisposalType disposalType;

    /**
     * These fields are set here, before onCreate, so none of them is null when the listeners first
     * run.
     */
    public DisposalAnimalActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DisposalViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
        disposalType = DisposalType.Sell;
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_disposal);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // A missing intent or extra gives an empty id, never null.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        rgDisposal = findViewById(R.id.rg_disposal);
        btnSave = findViewById(R.id.btn_save);

        // Read after setContentView, from the activity's label.
        getViewModel().eventName = getTitle().toString();

        rgDisposal.setOnCheckedChangeListener(new DisposalTypeCheckListener(this));
        btnSave.setOnClickListener(new DisposalSaveClickListener(this));

        // Both observers use the activity as lifecycle owner, so results reach them only while the
        // screen is active.
        getViewModel().sendResult.observe(this, new DisposalAnimalObserver(this));
        getViewModel().isLoading.observe(this, new DisposalSaveObserver(this));

        // Load the animal's edit right in the view model's scope
        DisposalViewModel model = getViewModel();
        // animalId is already set from the extra here. An absent extra passes the empty string to
        // the fetch.
        CoroutineUtils.launch(model.coroutineScope, null,
                new DisposalFetchAnimalCoroutine(model, animalId),
                new DisposalFetchAnimalCoroutine2(null), 1);
    }

    /**
     * One fragment is made lazily and reused, so isAdded in setLoading reflects the dialog
     * actually shown.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final DisposalViewModel getViewModel() {
        return (DisposalViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_dispose);
    }
}
