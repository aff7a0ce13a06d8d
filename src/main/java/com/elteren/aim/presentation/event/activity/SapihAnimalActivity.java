/*
 * Hosts a screen for one animal, named by the "animal_id" launch extra, where a date is picked and
 * then saved through SapihViewModel. The constructor sets up the lazy view model and a date-set
 * listener that receives this activity. onCreate binds the date field and save button, writes the
 * activity title into the view model's tag, builds a DatePickerDialog that opens from the date
 * field, observes results and allowEdit, and then starts the animal fetch on the view model's
 * coroutineScope. A single lazily created loading dialog is shown and hidden through showLoading.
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
import com.elteren.aim.data.repository.data.EventSapihModel;
import com.elteren.aim.presentation.event.viewmodel.SapihViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.FetchSapihAnimal;
import app.event.coroutine.SapihFetchAnimalCoroutine;
import app.event.listener.SapihButtonObserver;
import app.event.listener.SapihDatePickerClickListener;
import app.event.listener.SapihDateSetListener;
import app.event.listener.SapihSaveClickListener;
import app.event.listener.SapihStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The views and loading fragment are filled in lazily or in onCreate, so only the constructor-set
 * fields are usable before onCreate.
 */
public final class SapihAnimalActivity extends BaseMainActivity {
    /**
     * The view model is created on the first getValue and retained in this activity's
     * ViewModelStore.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Built in the constructor, before onCreate passes it to the DatePickerDialog.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Defaults to "" and is replaced in onCreate by the extra, or by "" again when the extra is
     * missing.
     */
    public String animalId = "";
    public AlertDialog dialog;
    public LoadingDialogFragment loadingDialogFragment;
    /**
     * Set after setContentView in onCreate, and reading it earlier triggers the
     * uninitialized-property throw.
     */
    public AppCompatEditText etSapihDate;
    public AppCompatButton btnSave;
    public static final int DEFAULT_VALUE = 0;
    public EventSapihModel sapihModel;

    public SapihAnimalActivity() {
        // Only lambdas are stored here. The ViewModelStore and the default factory are requested
        // on the first getViewModel, once the activity is attached.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SapihViewModel.class), new Function0<ViewModelStore>() {
            @Override // l.l.a.a
            public final ViewModelStore invoke() {
                ViewModelStore store = SapihAnimalActivity.this.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
                return store;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override // l.l.a.a
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = SapihAnimalActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
        this.dateSetListener = new SapihDateSetListener(this);
    }

    /**
     * Lazily creates and then reuses one fragment, so add and dismiss always act on the same
     * dialog.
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
     * Each direction checks isAdded first. A second show while visible, or a hide while hidden,
     * changes nothing.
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

    public final SapihViewModel getViewModel() {
        return (SapihViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getTitle2() {
        return "15";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_sapih);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_sapih)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_sapih);
        // Falls back to "" for a missing intent or extra, so animalId is non-null when it is
        // passed to the fetch.
        Intent intent = getIntent();
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("animal_id");
        }
        if (str == null) {
            str = "";
        }
        this.animalId = str;
        // Each action bar call is skipped when no support action bar exists.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Must run after setContentView. A null lookup makes the Intrinsics check throw instead of
        // failing later at the cast.
        View findViewById = findViewById(R.id.et_sapih_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_sapih_date)");
        this.etSapihDate = (AppCompatEditText) findViewById;
        View findViewById2 = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_save)");
        this.btnSave = (AppCompatButton) findViewById2;
        SapihViewModel viewModel = getViewModel();
        // The current activity title becomes the view model's tag.
        String obj = getTitle().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "label");
        viewModel.tag = obj;
        // get(1), get(2) and get(5) read YEAR, zero-based MONTH and DAY_OF_MONTH, which match
        // DatePickerDialog's arguments.
        Calendar instance = Calendar.getInstance();
        // The dialog is built once, set to the date of creation, and the click listener reuses
        // that instance on every tap.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this.dateSetListener, instance.get(1), instance.get(2), instance.get(5));
        AppCompatEditText appCompatEditText = this.etSapihDate;
        if (appCompatEditText != null) {
            appCompatEditText.setOnClickListener(new SapihDatePickerClickListener(datePickerDialog));
            AppCompatButton appCompatButton = this.btnSave;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new SapihSaveClickListener(this));
                // Registered with this activity as lifecycle owner, so values arrive only while it
                // is started.
                getViewModel().results.observe(this, new SapihStateObserver(this));
                getViewModel().allowEdit.observe(this, new SapihButtonObserver(this));
                SapihViewModel viewModel2 = getViewModel();
                String str2 = this.animalId;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(str2, "animalId");
                // The fetch starts only after the views, listeners and observers are ready. The
                // continuation receives the view model and animalId.
                CoroutineUtils.launch(viewModel2.coroutineScope, null, new FetchSapihAnimal(viewModel2, str2), new SapihFetchAnimalCoroutine(null), 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etSapihDate");
        throw null;
    }
}
