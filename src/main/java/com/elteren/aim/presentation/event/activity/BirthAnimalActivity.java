/*
 * Records a birth for the animal whose id comes from the launching intent, collecting birth type,
 * sex, a birth date and an identity. onCreate finds the views, wires the save button and a date
 * picker that opens on today's date, seeds sex from the radio group's initial state, and attaches
 * the sex listener. It then observes the view model's statusData and successState and starts
 * loading the animal in the view model's coroutine scope. The public fields, such as sex and
 * birthModel, stay reachable by the listener and observer objects, which are all given this
 * activity.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.BirthFetchAnimalCoroutine;
import app.event.coroutine.BirthFetchAnimalCoroutine2;
import app.event.coroutine.CoroutineUtils;
import app.event.listener.BirthAnimalStateObserver;
import app.event.listener.BirthDatePickerClickListener;
import app.event.listener.BirthDateSetListener;
import app.event.listener.BirthRadioCheckListener;
import app.event.listener.BirthSaveButtonObserver;
import app.event.listener.BirthSaveClickListener;
import app.herd.uimodel.AnimalSex;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventBirthModel;
import com.elteren.aim.presentation.event.viewmodel.BirthViewModel;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class BirthAnimalActivity extends BaseMainActivity {
    public static final int NO_ID = 0;
    public RadioGroup rgBirth;
    public RadioGroup rgSex;
    public AppCompatEditText etBirthDate;
    public AppCompatEditText etIdentity;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;
    public EventBirthModel birthModel;
    public final Lazy viewModel;
    public String animalId;
    public AnimalSex sex;
    public final DatePickerDialog.OnDateSetListener dateSetListener;

    public BirthAnimalActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BirthViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
        sex = AnimalSex.NotAvailable;
        // Built once per activity instance so the picker created in onCreate receives this same
        // listener object.
        dateSetListener = new BirthDateSetListener(this);
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void showLoading(boolean show) {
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

        setContentView(R.layout.activity_animal_birth);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // Falls back to "" when the intent or its "animal_id" extra is missing, keeping animalId
        // non-null for the fetch.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        rgBirth = findViewById(R.id.rg_birth);
        rgSex = findViewById(R.id.rg_sex);
        etBirthDate = findViewById(R.id.et_date_birth);
        etIdentity = findViewById(R.id.et_identity);
        btnSave = findViewById(R.id.btn_save);

        getViewModel().eventName = getTitle().toString();

        btnSave.setOnClickListener(new BirthSaveClickListener(this));

        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects; on the fifth
        // of March the values passed are month 2 and day 5, so the picker opens on today.
        int month = c.get(Calendar.MONTH);

        int day = c.get(Calendar.DAY_OF_MONTH);

        // Built once per onCreate, so its starting date is the day the screen was created, and the
        // click listener is handed this single dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                dateSetListener,
                year,
                month,
                day
        );

        etBirthDate.setOnClickListener(new BirthDatePickerClickListener(datePickerDialog));

        // Reads the layout's initial checked button before the listener is attached; with none
        // checked the id is -1, which matches no case in setSex, so sex stays NotAvailable.
        setSex(rgSex.getCheckedRadioButtonId());
        rgSex.setOnCheckedChangeListener(new BirthRadioCheckListener(this));

        // Both observers follow this activity's lifecycle, so updates reach them only while it is
        // at least started.
        getViewModel().statusData.observe(this, new BirthAnimalStateObserver(this));
        getViewModel().successState.observe(this, new BirthSaveButtonObserver(this));

        // Load the animal's data in the view model's scope
        BirthViewModel model = getViewModel();
        CoroutineUtils.launchSafely(model.coroutineScope, null,
                new BirthFetchAnimalCoroutine(model, animalId, null),
                new BirthFetchAnimalCoroutine2(null), 1);
    }

    /**
     * One fragment per activity instance, so showLoading always shows and dismisses the same
     * dialog.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final BirthViewModel getViewModel() {
        return (BirthViewModel) viewModel.getValue();
    }

    // Unknown radio ids leave the current sex unchanged
    public final void setSex(int id) {
        AnimalSex selected;
        if (id == R.id.rb_female) {
            selected = AnimalSex.Female;
        } else if (id == R.id.rb_male) {
            selected = AnimalSex.Male;
        } else if (id == R.id.rb_not_available) {
            selected = AnimalSex.NotAvailable;
        } else {
            return;
        }
        sex = selected;
    }

    @Override
    public String getTitle2() {
        return "15";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_birth);
    }
}
