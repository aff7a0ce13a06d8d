/*
 * onCreate reads the animal id and wires the herd field, the bull field and the save button to
 * their listeners. It then observes the view model's status and sent data and starts fetching the
 * animal in the view model's coroutine scope. The herd and bull pickers return through
 * onActivityResult, which fills herdId or selectedAnimalId and the matching text field. setLoading
 * shows or hides one reused loading dialog.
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
import app.event.coroutine.MatingFetchAnimal;
import app.event.coroutine.MatingFetchAnimalCoroutine;
import app.event.listener.MatingButtonStateObserver;
import app.event.listener.MatingHerdClickListener;
import app.event.listener.MatingHerdListClickListener;
import app.event.listener.MatingSaveClickListener;
import app.event.listener.MatingStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventNaturalMatingModel;
import com.elteren.aim.presentation.event.viewmodel.MatingViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for recording a natural mating of one animal: a herd is picked first, then a bull of that
 * herd. The animal comes from the "animal_id" extra.
 */
public final class MatingAnimalActivity extends BaseMainActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until a herd is picked.
     */
    public String herdId;
    /**
     * The picked bull's id; stays null until a bull is picked.
     */
    public String selectedAnimalId;
    public AppCompatEditText etHerdId;
    public AppCompatEditText etBull;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;
    public EventNaturalMatingModel eventModel;
    /**
     * Set in the constructor; the view model itself is built on the first getViewModel call.
     */
    public final Lazy viewModel;
    public String animalId;

    public MatingAnimalActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MatingViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        // Empty until onCreate reads the "animal_id" extra.
        animalId = "";
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void setLoading(boolean show) {
        if (show) {
            // Showing a dialog fragment that is already added throws, so it is shown only when not
            // added and dismissed only when added.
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
        setContentView(R.layout.activity_animal_mating);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // A missing extra gives an empty id.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        etHerdId = findViewById(R.id.et_herd);
        etBull = findViewById(R.id.et_bull);
        btnSave = findViewById(R.id.btn_save);

        // The view model receives the screen label as the event name.
        getViewModel().eventName = getTitle().toString();

        // The herd field opens the herd picker, the bull field the males of the picked herd.
        etHerdId.setOnClickListener(new MatingHerdListClickListener(this));
        etBull.setOnClickListener(new MatingHerdClickListener(this));
        btnSave.setOnClickListener(new MatingSaveClickListener(this));

        // Both are observed with this activity's lifecycle, so updates stop reaching it once it is
        // destroyed.
        getViewModel().status.observe(this, new MatingStateObserver(this));
        getViewModel().sent.observe(this, new MatingButtonStateObserver(this));

        // Load the animal's edit right in the view model's scope
        MatingViewModel model = getViewModel();
        // The fetch uses the animalId read above, so this launch must stay after the extra is
        // read.
        CoroutineUtils.launch(model.coroutineScope, null,
                new MatingFetchAnimal(model, animalId),
                new MatingFetchAnimalCoroutine(null), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is used; a cancelled pick leaves the earlier choice unchanged.
        if (resultCode == RESULT_OK) {
            // 8872 carries a herd pick and 8874 a bull pick; other codes only reach super. A
            // missing extra sets the id and text to empty strings, so herdId becomes "" and is no
            // longer null.
            if (requestCode == 8872) {
                String pickedHerdId = intent == null ? null : intent.getStringExtra("herd_id");
                String herdName = intent == null ? null : intent.getStringExtra("herd_name");
                herdId = pickedHerdId == null ? "" : pickedHerdId;
                etHerdId.setText(herdName == null ? "" : herdName);
            } else if (requestCode == 8874) {
                String bullId = intent == null ? null : intent.getStringExtra("animal_id");
                String bullName = intent == null ? null : intent.getStringExtra("animal_name");
                selectedAnimalId = bullId == null ? "" : bullId;
                etBull.setText(bullName == null ? "" : bullName);
            }
        }
        // Called for every result, after the fields are filled.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        // One instance is kept, so isAdded always refers to the dialog that was shown.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final MatingViewModel getViewModel() {
        return (MatingViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_natural_mating);
    }
}
