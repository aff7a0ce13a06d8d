/*
 * Lets the user record a vaccination for one animal: onCreate reads the animal id from the
 * launching intent, wires the program field, date field and save button to listeners, subscribes
 * to the view model's submitting and result LiveData, and finally starts a coroutine that loads
 * the animal. Choosing a program opens a separate list screen whose answer arrives in
 * onActivityResult, which fills programId and the program field. The view model lives in the
 * activity's ViewModelStore through viewModelDelegate, so every getViewModel call returns the same
 * instance, and setLoading toggles a single loading dialog created on first use.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.VaccinationAnimalContinuation;
import app.event.coroutine.VaccinationProgramFetchAnimalCoroutine;
import app.event.listener.VaccinationDatePickerListener;
import app.event.listener.VaccinationDateSetListener;
import app.event.listener.VaccinationListOpenClickListener;
import app.event.listener.VaccinationSaveObserver;
import app.event.listener.VaccinationStateObserver;
import app.event.listener.VaccinationSubmitListener;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventVaccinationModel;
import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VaccinationProgramActivity extends BaseMainActivity {
    
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved on the first getValue using this activity's ViewModelStore and default factory,
     * both supplied by the provider classes below; since the store outlives configuration changes,
     * the same view model is handed back after rotation.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VaccinationProgramViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    /**
     * Never null: onCreate turns a missing intent or a missing extra into an empty string before
     * the id is passed to the fetch.
     */
    public String animalId = "";
    public AppCompatEditText programInput;
    public EventVaccinationModel vaccinationModel;
    public AppCompatEditText dateInput;
    public AppCompatButton saveButton;
    /**
     * Stays null until a program is picked; a picker result without an id sets it to an empty
     * string instead.
     */
    public String programId;
    public AlertDialog alertDialog;
    public LoadingDialogFragment loadingDialogFragment;
    
    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_vaccine);
        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        animalId = id == null ? "" : id;
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBarAgain = getSupportActionBar();
        if (actionBarAgain != null) {
            actionBarAgain.setDisplayHomeAsUpEnabled(true);
        }
        programInput = (AppCompatEditText) findViewById(R.id.et_vaccination_program);
        dateInput = (AppCompatEditText) findViewById(R.id.et_vaccine_date);
        saveButton = (AppCompatButton) findViewById(R.id.btn_save);
        // The title is copied into the view model before any click listener is attached, so the
        // category is already set when the first save can happen.
        getViewModel().category = getTitle().toString();
        programInput.setOnClickListener(new VaccinationListOpenClickListener(this));
        // Calendar.MONTH is 0-based (January is 0), the same form DatePickerDialog takes, so
        // today's fields are passed on unchanged as the dialog's starting date; the dialog is
        // built once here and handed to the date field's click listener.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this, new VaccinationDateSetListener(this), year, month, day);
        dateInput.setOnClickListener(new VaccinationDatePickerListener(datePicker));
        saveButton.setOnClickListener(new VaccinationSubmitListener(this));
        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is active and are dropped when it is destroyed.
        getViewModel().isSubmitting.observe(this, new VaccinationSaveObserver(this));
        getViewModel().sendResult.observe(this, new VaccinationStateObserver(this));
        // Load the animal in the view model's coroutine scope
        VaccinationProgramViewModel viewModel = getViewModel();
        // Started after the observers are in place; animalId may be an empty string here when the
        // intent carried none.
        CoroutineUtils.launch(viewModel.coroutineScope, null, new VaccinationAnimalContinuation(viewModel, animalId), new VaccinationProgramFetchAnimalCoroutine(null), 1);
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        // 8889: result of the program picker opened from the program field
        if (requestCode == 8889 && resultCode == -1) {
            // -1 is Activity.RESULT_OK, so a cancelled picker leaves programId and the field as
            // they were; the two extra keys are the ones the list screen writes into its result
            // intent, and a missing extra becomes an empty string.
            String id = data == null ? null : data.getStringExtra("program_id");
            programId = id == null ? "" : id;
            String name = data == null ? null : data.getStringExtra("program_name");
            programInput.setText(name == null ? "" : name);
        }
        // Runs for every request code, so results this method does not handle still get the
        // superclass behaviour.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getSubtitle() {
        return "";
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getTitle2() {
        return "";
    }
    
    public final com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel getViewModel() {
        // The first call triggers creation of the view model; later calls return the same
        // instance.
        return (VaccinationProgramViewModel) viewModelDelegate.getValue();
    }
    
    public final LoadingDialogFragment getLoadingDialog() {
        // Created once and kept, so repeated setLoading calls always check and toggle the same
        // fragment.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }
    
    public final void setLoading(boolean loading) {
        if (loading) {
            // The isAdded checks keep a second show of an already added fragment and a dismiss of
            // one never shown from happening; for example setLoading(true) twice still shows one
            // dialog.
            if (!getLoadingDialog().isAdded()) {
                getLoadingDialog().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismiss();
        }
    }
    
    /**
     * Hands ViewModelLazy the store on demand; the arity 0 passed to Lambda matches Function0.
     */
    private final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final ComponentActivity activity;
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
        
        public ViewModelStoreProvider(@org.jetbrains.annotations.NotNull()
        ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
    
    /**
     * Hands ViewModelLazy this activity's default factory, which builds the view model when the
     * store holds none yet.
     */
    private final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final ComponentActivity activity;
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
        
        public DefaultViewModelFactoryProvider(@org.jetbrains.annotations.NotNull()
        ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
