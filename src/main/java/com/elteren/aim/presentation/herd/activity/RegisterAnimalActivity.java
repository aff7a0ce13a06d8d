/*
 * Form for registering an animal in a herd. onCreate reads "herd_id" and loads the age-unit
 * labels. It then binds the views and attaches listeners to the species and breed fields, the
 * age-unit spinner, the sex radio group and the save button. The register outcome comes back
 * through sendState, which RegisterAnimalObserver observes. Species and breed picks return through
 * onActivityResult under request codes 9878 and 8878, and any successful species result clears the
 * breed. updateSex keeps sex in step with the checked radio button, and showLoading toggles one
 * reused LoadingDialogFragment.
 */
package com.elteren.aim.presentation.herd.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.RegisterAnimalModel;
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel;

import app.base.BaseMainActivity;
import app.herd.activity.observer.AgeUnitSelectedListener;
import app.herd.activity.observer.AnimalCheckedChangeListener;
import app.herd.activity.observer.OpenBreedListener;
import app.herd.activity.observer.OpenSpeciesListener;
import app.herd.activity.observer.RegisterAnimalObserver;
import app.herd.activity.observer.RegisterAnimalSubmitListener;
import app.herd.uimodel.AnimalBreedUiModel;
import app.herd.uimodel.AnimalSex;
import app.herd.uimodel.AnimalSpeciesUiModel;
import app.ui.contentdialog.LoadingDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegisterAnimalActivity extends BaseMainActivity {

    /**
     * Lazily resolves RegisterAnimalViewModel from this activity's ViewModelStore; getViewModel()
     * is the typed accessor.
     */
    public final Lazy viewModel$delegate;
    public RadioGroup rgSex;
    /**
     * Holds "" until onCreate copies the "herd_id" extra, and stays "" if the intent has none.
     */
    public String herdId;

    public AppCompatEditText etIdentity;
    public AppCompatEditText etNationalCode;
    public AppCompatEditText etSpecies;
    public AppCompatEditText etBreed;
    public AppCompatEditText etAge;
    public AppCompatSpinner spAgeUnit;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;
    /**
     * Defaults to NotAvailable and is first set in onCreate from the radio group's initial
     * selection.
     */
    public AnimalSex sex;
    /**
     * Null until a breed result arrives, and set back to null by every successful species result.
     */
    public AnimalBreedUiModel breed;
    /**
     * Set from the species result. A successful result without the extra sets it to null and
     * leaves the text in etSpecies unchanged.
     */
    public AnimalSpeciesUiModel species;
    public static final int NO_VALUE = 0;
    public RegisterAnimalModel registerAnimalModel;
    /**
     * Labels for the age-unit choices, loaded from R.array.age_unit in onCreate.
     */
    public String[] ageUnits;

    public RegisterAnimalActivity() {
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RegisterAnimalViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        sex = AnimalSex.NotAvailable;
        herdId = "";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_register_animal);
        return string;
    }

    @Override
    public String getTitle2() {
        return "7";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9878 with RESULT_OK carries the chosen species under "species_id", the key
        // SpeciesActivity writes.
        if (requestCode == 9878 && resultCode == -1) {
            AnimalSpeciesUiModel animalSpeciesUiModel = (AnimalSpeciesUiModel) (data == null ? null : data.getParcelableExtra("species_id"));
            species = animalSpeciesUiModel;
            if (animalSpeciesUiModel != null) {
                etSpecies.setText(animalSpeciesUiModel.label);
            }
            // A new species invalidates the chosen breed
            etBreed.setText("");
            // The breed is cleared even when the species extra was missing. Clearing both the text
            // and the field keeps the form and the stored model in step.
            breed = null;
        } else if (requestCode == 8878 && resultCode == -1) {
            AnimalBreedUiModel animalBreedUiModel = (AnimalBreedUiModel) (data == null ? null : data.getParcelableExtra("breed_id"));
            breed = animalBreedUiModel;
            if (animalBreedUiModel != null) {
                etBreed.setText(animalBreedUiModel.label);
            }
        }
        // Every result reaches super, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // This must run before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.activity_register_animal);
        Intent intent = getIntent();
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("herd_id");
        }
        // A missing intent and a missing extra both end with herdId as "".
        if (str == null) {
            str = "";
        }
        this.herdId = str;
        // Each call fetches the action bar again and checks it for null, since a theme without an
        // action bar returns null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar secondActionBar = getSupportActionBar();
        if (secondActionBar != null) {
            secondActionBar.setDisplayHomeAsUpEnabled(true);
        }
        String[] stringArray = getResources().getStringArray(R.array.age_unit);
        this.ageUnits = stringArray;
        // Each cast must match the view type declared in activity_register_animal; a mismatch
        // throws ClassCastException during onCreate.
        View identityView = findViewById(R.id.et_identity);
        this.etIdentity = (AppCompatEditText) identityView;
        View nationalCodeView = findViewById(R.id.et_national_code);
        this.etNationalCode = (AppCompatEditText) nationalCodeView;
        View speciesView = findViewById(R.id.et_species);
        this.etSpecies = (AppCompatEditText) speciesView;
        View breedView = findViewById(R.id.et_breed);
        this.etBreed = (AppCompatEditText) breedView;
        View ageView = findViewById(R.id.et_age);
        this.etAge = (AppCompatEditText) ageView;
        View sexView = findViewById(R.id.rg_sex);
        this.rgSex = (RadioGroup) sexView;
        View ageUnitView = findViewById(R.id.sp_age_unit);
        this.spAgeUnit = (AppCompatSpinner) ageUnitView;
        View saveView = findViewById(R.id.btn_save);
        this.btnSave = (AppCompatButton) saveView;
        RegisterAnimalViewModel viewModel = getViewModel();
        String title = getTitle().toString();
        // The text of the activity title is stored on the view model as label.
        viewModel.label = title;
        etSpecies.setOnClickListener(new OpenSpeciesListener(this));
        etBreed.setOnClickListener(new OpenBreedListener(this));
        spAgeUnit.setOnItemSelectedListener(new AgeUnitSelectedListener(this));
        // Called once before the change listener is attached, so sex matches the button checked in
        // the layout. With none checked, getCheckedRadioButtonId returns -1, which matches no
        // case, and sex stays NotAvailable.
        updateSex(rgSex.getCheckedRadioButtonId());
        rgSex.setOnCheckedChangeListener(new AnimalCheckedChangeListener(this));
        btnSave.setOnClickListener(new RegisterAnimalSubmitListener(this));
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        getViewModel().sendState.observe(this, new RegisterAnimalObserver(this));
    }

    /**
     * Creates the dialog fragment on first use and reuses that instance afterwards, so the isAdded
     * checks in showLoading always refer to the same dialog.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (this.loadingDialogFragment == null) {
            this.loadingDialogFragment = new LoadingDialogFragment();
        }
        return this.loadingDialogFragment;
    }

    public final RegisterAnimalViewModel getViewModel() {
        return (RegisterAnimalViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * With show true, the dialog is shown only if it is not already added, which avoids adding the
     * same fragment twice. With show false, it is dismissed only when added.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                LoadingDialogFragment loadingDialogFragment = getLoadingDialogFragment();
                loadingDialogFragment.show(getSupportFragmentManager(), "");
                return;
            }
            return;
        }
        if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    /**
     * Maps the three radio button ids to AnimalSex; for example, rb_male gives Male. Any other id,
     * such as -1 after the group is cleared, returns early and keeps the previous value.
     */
    public final void updateSex(int checkedId) {
        AnimalSex animalSex;
        if (checkedId != R.id.rb_female) {
            if (checkedId != R.id.rb_male) {
                if (checkedId != R.id.rb_not_available) {
                    return;
                }
                animalSex = AnimalSex.NotAvailable;
            } else {
                animalSex = AnimalSex.Male;
            }
        } else {
            animalSex = AnimalSex.Female;
        }
        sex = animalSex;
    }

    /**
     * Returns the wrapped activity's default ViewModelProvider.Factory when the lazy view model is
     * first built.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final ComponentActivity $this_viewModels;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the activity's ViewModelStore, which keeps the view model across configuration
     * changes.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final ComponentActivity $this_viewModels;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.$this_viewModels = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
            return viewModelStore;
        }
    }
}
