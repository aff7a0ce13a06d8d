/*
 * Screen for one animal's treatment built from a main DrugView plus further DrugView rows kept in
 * additionalDrugViews, backed by TreatmentViewModel. onCreate reads the animal id, binds the main
 * drug view, the additional-drug container and the save button, gives the main view child id 1 and
 * two TreatmentAnimalSetupAction callbacks, hooks the save listener and two LiveData observers,
 * then launches a coroutine that fetches the animal. Results from other activities arrive in
 * onActivityResult, which hands the returned DrugUiModel to the drug view whose id equals the
 * request code. setLoading toggles one lazily created LoadingDialogFragment.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.listener.TreatmentButtonObserver;
import app.event.listener.TreatmentSaveClickListener;
import app.event.listener.TreatmentStateObserver;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.TreatmentFetchAnimalCoroutine;
import app.event.coroutine.TreatmentFetchAnimalCoroutine2;
import app.ui.contentdialog.LoadingDialogFragment;
import app.herd.uimodel.DrugUiModel;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventTreatmentModel;
import com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel;
import com.elteren.aim.presentation.ui.custom.DrugView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TreatmentAnimalSetupAction;

public final class TreatmentAnimalActivity extends BaseMainActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * The main drug row; onActivityResult compares its view id with the request code before it
     * looks at the additional rows.
     */
    public DrugView drugView;
    public LinearLayout additionalDrugContainer;
    /**
     * Scanned in list order by onActivityResult; when two rows share a view id, only the earlier
     * one gets the drug.
     */
    public List<DrugView> additionalDrugViews = new ArrayList<>();
    public AppCompatButton saveButton;
    public LoadingDialogFragment loadingDialog;
    public AlertDialog alertDialog;
    /**
     * Stays "" when the intent or its "animal_id" extra is missing, and the fetch coroutine is
     * then started with that empty id.
     */
    public String animalId = "";
    /**
     * Resolved on the first getViewModel call, which happens in onCreate after super.onCreate,
     * once the activity is attached.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TreatmentViewModel.class), new TreatmentViewModelStoreProvider(this), new TreatmentViewModelFactoryProvider(this));
    public EventTreatmentModel treatmentModel;

    @Override
    public String getTitle2() {
        return "19";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_routine);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_routine)");
        return string;
    }

    /**
     * Checks isAdded first, so showing an attached dialog or dismissing a detached one does
     * nothing.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            if (!getLoadingDialog().isAdded()) {
                getLoadingDialog().show(getSupportFragmentManager(), "");
                return;
            }
            return;
        }
        if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String extraAnimalId;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_treatment);
        Intent intent = getIntent();
        String resolvedAnimalId = "";
        if (intent == null) {
            extraAnimalId = null;
        } else {
            extraAnimalId = intent.getStringExtra("animal_id");
        }
        if (extraAnimalId != null) {
            resolvedAnimalId = extraAnimalId;
        }
        this.animalId = resolvedAnimalId;
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar currentActionBar = getSupportActionBar();
        if (currentActionBar != null) {
            currentActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Each lookup relies on the layout set above and throws if its id is absent from it.
        View parentDrugViewFound = findViewById(R.id.parent_drug_view);
        Intrinsics.checkNotNullExpressionValue(parentDrugViewFound, "findViewById(R.id.parent_drug_view)");
        this.drugView = (DrugView) parentDrugViewFound;
        View additionalDrugContainerView = findViewById(R.id.container_additional_drug);
        Intrinsics.checkNotNullExpressionValue(additionalDrugContainerView, "findViewById(R.id.container_additional_drug)");
        this.additionalDrugContainer = (LinearLayout) additionalDrugContainerView;
        View saveButtonView = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(saveButtonView, "findViewById(R.id.btn_save)");
        this.saveButton = (AppCompatButton) saveButtonView;
        getViewModel().title = getTitle().toString();
        // Each nested check re-reads a field assigned a few lines earlier, so normally every
        // branch passes and the throws are reached only if a field is null.
        DrugView parentDrugView = this.drugView;
        if (parentDrugView != null) {
            parentDrugView.setViewChildId(1);
            DrugView chooserDrugView = this.drugView;
            if (chooserDrugView != null) {
                // The chooser and the "+" action get TreatmentAnimalSetupAction instances that
                // differ only in their first argument, 0 here and 1 below, and both hold this
                // activity.
                chooserDrugView.setupChooseDrug(new TreatmentAnimalSetupAction(0, this));
                DrugView actionDrugView = this.drugView;
                if (actionDrugView != null) {
                    actionDrugView.bindAction("+", new TreatmentAnimalSetupAction(1, this));
                    AppCompatButton appCompatButton = this.saveButton;
                    if (appCompatButton != null) {
                        appCompatButton.setOnClickListener(new TreatmentSaveClickListener(this));
                        getViewModel().sendState.observe(this, new TreatmentStateObserver(this));
                        // Observers are bound to this activity's lifecycle, receiving updates only
                        // while it is started.
                        getViewModel().sent.observe(this, new TreatmentButtonObserver(this));
                        TreatmentViewModel model = getViewModel();
                        // Started on every onCreate, recreation included, so the animal is fetched
                        // again whenever the activity is rebuilt.
                        CoroutineUtils.launch(model.coroutineScope, null, new TreatmentFetchAnimalCoroutine(model, this.animalId), new TreatmentFetchAnimalCoroutine2(null), 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("btnSave");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drugView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("drugView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("drugView");
        throw null;
    }

    public final TreatmentViewModel getViewModel() {
        return (TreatmentViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Creates the fragment once and keeps it, so setLoading always checks and dismisses the
     * instance that was shown.
     */
    public final LoadingDialogFragment getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        LoadingDialogFragment loadingDialogFragment = loadingDialog;
        if (loadingDialogFragment != null) {
            return loadingDialogFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialogFragment");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than -1 (Activity.RESULT_OK) returns here, so the super call at the end
        // is skipped as well.
        if (resultCode != -1) {
            return;
        }
        // Only request codes whose decimal text starts with "13" are handled: 131 or 1305 pass,
        // while 31 or 213 go straight to the super call; ignoring case has no effect on digits.
        if (kotlin.text.StringsKt.startsWith(String.valueOf(requestCode), "13", true)) {
            // A missing intent or "drug_id" extra leaves drugUiModel null, and then no drug view
            // is changed.
            DrugUiModel drugUiModel = (DrugUiModel) (intent == null ? null : intent.getParcelableExtra("drug_id"));
            if (!(drugUiModel instanceof DrugUiModel)) {
                drugUiModel = null;
            }
            if (drugUiModel != null) {
                DrugView parentDrugView = this.drugView;
                if (parentDrugView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drugView");
                    throw null;
                } else if (parentDrugView.getViewId() != requestCode) {
                    // Example: requestCode 132, main row on another id, additional rows with ids
                    // 131 and 132; the loop stops at the second row and only it receives the drug.
                    Iterator<DrugView> it = this.additionalDrugViews.iterator();
                    Object matchingView;
                    while (true) {
                        if (!it.hasNext()) {
                            matchingView = null;
                            break;
                        }
                        matchingView = it.next();
                        if (((DrugView) matchingView).getViewId() == requestCode) {
                            break;
                        }
                    }
                    DrugView additionalDrugView = (DrugView) matchingView;
                    if (additionalDrugView != null) {
                        additionalDrugView.setDrugModel(drugUiModel);
                    }
                } else {
                    DrugView targetDrugView = this.drugView;
                    if (targetDrugView != null) {
                        targetDrugView.setDrugModel(drugUiModel);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drugView");
                        throw null;
                    }
                }
            }
        }
        // Reached for every OK result, handled or not, so the base class also sees drug results.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
