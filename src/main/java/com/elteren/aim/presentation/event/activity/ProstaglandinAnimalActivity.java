/*
 * Hosts a screen for one animal, named by the "animal_id" launch extra, where an injection date is
 * picked and then saved through ProstaglandinViewModel. The constructor prepares the lazy view
 * model and a date-set listener that receives this activity. onCreate binds the date field and
 * save button, stores the activity title in the view model's tag, builds one DatePickerDialog that
 * opens on taps of the date field, observes results and allowEdit, and launches the animal fetch
 * on the view model's coroutineScope. showLoading toggles a single lazily created loading dialog.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventProstaglandinModel;
import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.FetchProstaglandinAnimal;
import app.event.coroutine.ProstaglandinFetchAnimalCoroutine;
import app.event.listener.DatePickerShowClickListener;
import app.event.listener.ProstaglandinButtonObserver;
import app.event.listener.ProstaglandinDateSetListener;
import app.event.listener.ProstaglandinSaveClickListener;
import app.event.listener.ProstaglandinStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProstaglandinAnimalActivity extends BaseMainActivity {
    /**
     * ViewModelLazy creates the view model on the first getValue and keeps it in this activity's
     * ViewModelStore across configuration changes.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Kept non-null: onCreate stores "" when the "animal_id" extra is missing.
     */
    public String animalId = "";
    public AlertDialog dialog;
    /**
     * Null until getLoadingDialogFragment creates it, so use that method instead of this field.
     */
    public LoadingDialogFragment loadingDialogFragment;
    /**
     * Assigned in onCreate after setContentView, and any earlier access hits an
     * uninitialized-property throw.
     */
    public AppCompatEditText etInjectDate;
    public AppCompatButton btnSave;
    /**
     * Created in the constructor so that it exists before onCreate hands it to the
     * DatePickerDialog. It holds this activity, whose public fields it can reach.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public static final int DEFAULT_VALUE = 0;
    public EventProstaglandinModel prostaglandinModel;

    /**
     * The store and factory lambdas run only on the first getViewModel call in onCreate, because
     * the ViewModelStore is not available while the activity is being constructed.
     */
    public ProstaglandinAnimalActivity() {
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProstaglandinViewModel.class), new Function0<ViewModelStore>() {
            @Override // l.l.a.a
            public final ViewModelStore invoke() {
                ViewModelStore store = ProstaglandinAnimalActivity.this.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
                return store;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override // l.l.a.a
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = ProstaglandinAnimalActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
        this.dateSetListener = new ProstaglandinDateSetListener(this);
    }

    /**
     * Returns one instance, creating it on the first call, so showLoading always checks and
     * toggles the same dialog.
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
     * Guarded by isAdded in both directions: showing twice adds the dialog once, and hiding when
     * nothing is shown does nothing.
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

    public final ProstaglandinViewModel getViewModel() {
        return (ProstaglandinViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getTitle2() {
        return "19";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_prostaglandin);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_prostaglandin)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_prostaglandin);
        Intent intent = getIntent();
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("animal_id");
        }
        // A null intent or an absent extra both end up as "".
        if (str == null) {
            str = "";
        }
        this.animalId = str;
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // A lookup that returns null, because the id is missing from this layout, makes the
        // Intrinsics check throw.
        View findViewById = findViewById(R.id.et_inject_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_inject_date)");
        this.etInjectDate = (AppCompatEditText) findViewById;
        View findViewById2 = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_save)");
        this.btnSave = (AppCompatButton) findViewById2;
        ProstaglandinViewModel viewModel = getViewModel();
        // The title text, for example the manifest label, is copied into the view model's tag.
        String obj = getTitle().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "label");
        viewModel.tag = obj;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, as
        // DatePickerDialog expects, so 15 March opens with month 2.
        Calendar instance = Calendar.getInstance();
        // A single dialog is built here and shown on every tap. It starts at the date of creation,
        // in the default time zone.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this.dateSetListener, instance.get(1), instance.get(2), instance.get(5));
        AppCompatEditText appCompatEditText = this.etInjectDate;
        if (appCompatEditText != null) {
            appCompatEditText.setOnClickListener(new DatePickerShowClickListener(datePickerDialog));
            AppCompatButton appCompatButton = this.btnSave;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new ProstaglandinSaveClickListener(this));
                // Both observers use this activity as lifecycle owner, so updates arrive only
                // while it is started and stop at destroy.
                getViewModel().results.observe(this, new ProstaglandinStateObserver(this));
                getViewModel().allowEdit.observe(this, new ProstaglandinButtonObserver(this));
                ProstaglandinViewModel viewModel2 = getViewModel();
                String str2 = this.animalId;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(str2, "animalId");
                // Launched last, with the view model and the animalId read above passed to the
                // continuation.
                CoroutineUtils.launch(viewModel2.coroutineScope, null, new FetchProstaglandinAnimal(viewModel2, str2), new ProstaglandinFetchAnimalCoroutine(null), 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etInjectDate");
        throw null;
    }
}
