/*
 * Hosts a screen for one animal, named by the "animal_id" launch extra, where a procedure is
 * chosen and then saved through ProcedureNonDrugViewModel. onCreate binds the procedure field and
 * save button, copies the activity title into the view model's eventName, attaches click listeners
 * and LiveData observers that each receive this activity, and finally launches the animal fetch on
 * the view model's coroutineScope. A ProcedureUiModel returned under request code 2385 becomes
 * selectedDrug, and its label fills the procedure field. showLoading toggles one lazily created
 * loading dialog, and the public fields stay reachable from the listener and observer objects.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventProcedureModel;
import com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.ProcedureAnimalContinuation;
import app.event.coroutine.ProcedureNonDrugFetchAnimalCoroutine;
import app.event.listener.ProcedureNonDrugAddListener;
import app.event.listener.ProcedureNonDrugSaveButtonObserver;
import app.event.listener.ProcedureNonDrugSaveClickListener;
import app.event.listener.ProcedureNonDrugStateObserver;
import app.herd.uimodel.ProcedureUiModel;
import app.ui.contentdialog.LoadingDialogFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Activity for Procedure non drug
 */
public final class ProcedureNonDrugAnimalActivity extends BaseMainActivity {
    public static final int DEFAULT_VALUE = 0;
    public EventProcedureModel procedureModel;
    /**
     * Set only in onActivityResult from the "drug_id" parcelable extra. It stays null until such a
     * result arrives, and an OK result whose intent lacks that extra resets it to null.
     */
    public ProcedureUiModel selectedDrug;
    /**
     * Backed by ViewModelLazy, so the view model is created on the first getValue and kept in this
     * activity's ViewModelStore, which lets it survive configuration changes.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Never null: onCreate stores "" when the extra is missing, so the non-null check before the
     * fetch launch cannot throw.
     */
    public String animalId = "";
    public AlertDialog dialog;
    /**
     * Null until getLoadingDialogFragment first runs, so read it through that method rather than
     * directly.
     */
    public LoadingDialogFragment loadingDialogFragment;
    /**
     * Both views are assigned in onCreate after setContentView, and any access before that reaches
     * an uninitialized-property throw.
     */
    public AppCompatEditText etProcedure;
    public AppCompatButton btnSave;

    public ProcedureNonDrugAnimalActivity() {
        // The constructor only wraps two lambdas. The store and the default factory are fetched on
        // the first getViewModel call, which happens in onCreate, once the activity is attached
        // and getViewModelStore can answer.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProcedureNonDrugViewModel.class), new Function0<ViewModelStore>() {
            @Override // l.l.a.a
            public final ViewModelStore invoke() {
                ViewModelStore store = ProcedureNonDrugAnimalActivity.this.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
                return store;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override // l.l.a.a
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = ProcedureNonDrugAnimalActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * Builds the fragment on the first call and returns that same instance afterwards, so every
     * isAdded check in showLoading looks at one dialog.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (this.loadingDialogFragment == null) {
            this.loadingDialogFragment = new LoadingDialogFragment();
        }
        LoadingDialogFragment loadingDialogFragment2 = this.loadingDialogFragment;
        if (loadingDialogFragment2 != null) {
            return loadingDialogFragment2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialogFragment");
        throw null;
    }

    /**
     * Adds the dialog only when it is not already added, and dismisses it only when it is added,
     * so repeated calls with the same flag do nothing. For example, showLoading(true) twice shows
     * it once, and showLoading(false) before any show is a no-op.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    public final ProcedureNonDrugViewModel getViewModel() {
        return (ProcedureNonDrugViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getTitle2() {
        return "20";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_non_drug_procedures);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_non_drug_procedures)");
        return string;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled result or any other request code leaves
        // selectedDrug and the field untouched. For example, (2385, RESULT_OK, null intent) sets
        // selectedDrug to null and keeps the current text.
        if (requestCode == 2385 && resultCode == -1) {
            this.selectedDrug = intent == null ? null : (ProcedureUiModel) intent.getParcelableExtra("drug_id");
            if (this.selectedDrug != null) {
                AppCompatEditText appCompatEditText = this.etProcedure;
                if (appCompatEditText != null) {
                    appCompatEditText.setText(this.selectedDrug.label);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etProcedure");
                    throw null;
                }
            }
        }
        // Forwarded for every request code after the local handling, so the base class still
        // receives results it handles itself.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_non_drug);
        Intent intent = getIntent();
        // A missing intent or extra falls back to "", which keeps animalId non-null for the fetch
        // below.
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("animal_id");
        }
        if (str == null) {
            str = "";
        }
        this.animalId = str;
        // The action bar is looked up twice, and each call is skipped when the theme supplies no
        // support action bar.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // These lookups must follow setContentView. An id that is absent from the layout gives
        // null, and the Intrinsics check then throws.
        View findViewById = findViewById(R.id.et_procedure);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_procedure)");
        this.etProcedure = (AppCompatEditText) findViewById;
        View findViewById2 = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_save)");
        this.btnSave = (AppCompatButton) findViewById2;
        ProcedureNonDrugViewModel viewModel = getViewModel();
        // getTitle returns the activity's current title, for example its manifest label, and that
        // text becomes the view model's eventName.
        String obj = getTitle().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "label");
        viewModel.eventName = obj;
        AppCompatEditText appCompatEditText = this.etProcedure;
        // On the normal path both views are set by now, so the flow reaches the fetch launch and
        // returns; the throws run only if an assignment above was skipped.
        if (appCompatEditText != null) {
            appCompatEditText.setOnClickListener(new ProcedureNonDrugAddListener(this));
            AppCompatButton appCompatButton = this.btnSave;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new ProcedureNonDrugSaveClickListener(this));
                // Both observers take this activity as lifecycle owner, so they receive values
                // only while it is started and are removed when it is destroyed.
                getViewModel().status.observe(this, new ProcedureNonDrugStateObserver(this));
                getViewModel().sent.observe(this, new ProcedureNonDrugSaveButtonObserver(this));
                ProcedureNonDrugViewModel viewModel2 = getViewModel();
                String str2 = this.animalId;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(str2, "animalId");
                // The fetch is launched last, after the listeners and observers are in place. The
                // continuation carries the view model and the animalId read above.
                CoroutineUtils.launch(viewModel2.coroutineScope, null, new ProcedureAnimalContinuation(viewModel2, str2), new ProcedureNonDrugFetchAnimalCoroutine(null), 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etProcedure");
        throw null;
    }
}
