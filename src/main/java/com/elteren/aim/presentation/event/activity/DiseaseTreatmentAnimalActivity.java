/*
 * onCreate reads the animal id and finds the three main rows and the extra-row containers. Each
 * main row gets two DiseaseTreatmentAnimalAction handlers: one opens a picker, the other adds a
 * row. Each picker returns its choice to onActivityResult, which matches the request code against
 * the view id of the main row and of every row in signViews, diseaseViews and drugViews. Saving
 * goes through DiseaseTreatmentSaveClickListener, and view model messages come back through
 * DiseaseTreatmentObserver. setLoading shows or hides the one shared loading dialog.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.listener.DiseaseTreatmentObserver;
import app.event.listener.DiseaseTreatmentSaveClickListener;
import app.herd.uimodel.DiseaseUiModel;
import app.herd.uimodel.DrugUiModel;
import app.herd.uimodel.SignUiModel;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventDiseaseModel;
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel;
import com.elteren.aim.presentation.ui.custom.DiseaseView;
import com.elteren.aim.presentation.ui.custom.DrugView;
import com.elteren.aim.presentation.ui.custom.SignView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import unnamed.DiseaseTreatmentAnimalAction;

/**
 * Form for recording a disease case of the animal in the "animal_id" extra: signs, diagnosed
 * diseases and the drugs given, each with one main row and any extra rows added with "+".
 */
public final class DiseaseTreatmentAnimalActivity extends BaseMainActivity {
    public static final int ANIMAL_TYPE_ID = 0;
    /**
     * The main rows from the layout; extra rows live in the lists and containers below.
     */
    public SignView signView;
    public DiseaseView diseaseView;
    public DrugView drugView;
    /**
     * The extra rows, in the order they were added; removed rows leave these lists.
     */
    public List<SignView> signViews = new ArrayList<>();
    public List<DiseaseView> diseaseViews = new ArrayList<>();
    public List<DrugView> drugViews = new ArrayList<>();
    /**
     * Extra rows are laid out inside these containers.
     */
    public LinearLayout additionalSignContainer;
    public LinearLayout additionalDiseaseContainer;
    public LinearLayout additionalDrugContainer;
    public AppCompatButton btnSave;
    public EventDiseaseModel eventModel;
    /**
     * Asks after a sent case whether images are to be added.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    public AlertDialog alertDialog;
    public LoadingDialogFragment loadingDialogFragment;
    public String animalId = "";
    /**
     * Built on the first getViewModel call from the activity's own store and default factory.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DiseaseTreatmentViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void setLoading(boolean show) {
        // Showing a dialog fragment that is already added throws, so it is shown only when not
        // added and dismissed only when added.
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
        setContentView(R.layout.activity_animal_disease_treatment);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // Empty when the extra is missing.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        signView = findViewById(R.id.parent_sign_view);
        diseaseView = findViewById(R.id.parent_disease_view);
        drugView = findViewById(R.id.parent_drug_view);
        additionalSignContainer = findViewById(R.id.container_additional_sign);
        additionalDiseaseContainer = findViewById(R.id.container_additional_disease);
        additionalDrugContainer = findViewById(R.id.container_additional_drug);
        btnSave = findViewById(R.id.btn_save);

        // The view model receives the activity's label as the case title.
        getViewModel().title = getTitle().toString();

        // Actions 0 to 2 open the pickers for the main rows, 3 to 5 add an extra row.
        signView.setViewChildId(1);
        signView.setupChooseSign(new DiseaseTreatmentAnimalAction(0, this));
        signView.bindAction("+", new DiseaseTreatmentAnimalAction(3, this));
        diseaseView.setViewChildId(1);
        diseaseView.setupChooseDisease(new DiseaseTreatmentAnimalAction(1, this));
        diseaseView.bindAction("+", new DiseaseTreatmentAnimalAction(4, this));
        drugView.setViewChildId(1);
        drugView.setupChooseDrug(new DiseaseTreatmentAnimalAction(2, this));
        drugView.bindAction("+", new DiseaseTreatmentAnimalAction(5, this));

        btnSave.setOnClickListener(new DiseaseTreatmentSaveClickListener(this));
        // Messages from the view model arrive here for as long as this activity's lifecycle is
        // active.
        getViewModel().messageState.observe(this, new DiseaseTreatmentObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code is the view id of the row the picker was opened for.
        if (resultCode == RESULT_OK && intent != null) {
            // A picker sets only its own key, so the other two extras are null and their blocks
            // are skipped.
            SignUiModel sign = intent.getParcelableExtra("sign_id");
            DiseaseUiModel disease = intent.getParcelableExtra("disease_id");
            DrugUiModel drug = intent.getParcelableExtra("drug_id");
            if (sign != null) {
                // Every row whose view id equals the request code gets the pick, main and extra
                // alike; with request code 7 and an extra sign row of id 7, only that extra row
                // changes.
                if (signView.getViewId() == requestCode) {
                    signView.setSignModel(sign);
                }
                for (SignView view : signViews) {
                    if (view.getViewId() == requestCode) {
                        view.setSignModel(sign);
                    }
                }
            }
            if (disease != null) {
                if (diseaseView.getViewId() == requestCode) {
                    diseaseView.setDiseaseModel(disease);
                }
                for (DiseaseView view : diseaseViews) {
                    if (view.getViewId() == requestCode) {
                        view.setDiseaseModel(disease);
                    }
                }
            }
            if (drug != null) {
                if (drugView.getViewId() == requestCode) {
                    drugView.setDrugModel(drug);
                }
                for (DrugView view : drugViews) {
                    if (view.getViewId() == requestCode) {
                        view.setDrugModel(drug);
                    }
                }
            }
        }
        // Called for every result, after the rows are filled.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        // Created once and reused, so isAdded in setLoading always looks at the dialog that was
        // shown.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final DiseaseTreatmentViewModel getViewModel() {
        return (DiseaseTreatmentViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_disease_treatment);
    }
}
