/*
 * Edits an existing animal. onCreate reads the "animal_id" extra, loads the age-unit strings and
 * binds the form views. It wires listeners for species, sex, age unit and save, and observes the
 * view model's state and form LiveData. Only then does it launch FetchAnimalCoroutine on the view
 * model's coroutine scope to fetch the animal. Form state sits in public fields, and each listener
 * and observer is handed this activity. A species picked elsewhere comes back through
 * onActivityResult, which stores it and shows its label. setLoading shows or dismisses one reused
 * LoadingDialogFragment.
 */
package com.elteren.aim.presentation.animal.activity;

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
import com.elteren.aim.data.repository.data.UpdateAnimalModel;
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel;

import app.ui.animal.gallery.AgeUnitSelectedListener;
import app.ui.animal.gallery.GenderCheckedListener;
import app.ui.animal.gallery.SaveClickListener;
import app.ui.animal.gallery.SpeciesPickerClickListener;
import app.ui.animal.gallery.UpdateAnimalFormBinder;
import app.ui.animal.gallery.UpdateAnimalStateObserver;
import app.animal.update.FetchAnimalCoroutine;
import app.animal.update.FetchAnimalCoroutine2;
import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalAgeModel;
import app.herd.uimodel.AnimalSex;
import app.herd.uimodel.AnimalSpeciesUiModel;
import app.ui.contentdialog.LoadingDialogFragment;
import app.ui.spinner.DuplicateSelectionFilter;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UpdateAnimalActivity extends BaseMainActivity {

    /**
     * Scoped to this activity's ViewModelStore, so the same view model, with its label and loaded
     * data, survives configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UpdateAnimalViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public AppCompatEditText identityInput;
    public AppCompatEditText nationalCodeInput;
    public AppCompatEditText speciesInput;
    public AppCompatEditText ageInput;
    public RadioGroup sexGroup;
    public AppCompatSpinner ageUnitSpinner;
    public AppCompatButton saveButton;

    /**
     * Filled from R.array.age_unit in onCreate; null before that.
     */
    public String[] ageUnits;
    /**
     * Never null after onCreate; a missing extra becomes an empty string, which is what the fetch
     * coroutine receives.
     */
    public String animalId = "";
    /**
     * Overwritten by each OK species result, and set to null when that result carries no species.
     */
    public AnimalSpeciesUiModel selectedSpecies;
    public String pendingValue = "";
    /** The unit of the loaded age, so that a save sees a change of unit alone. */
    public String loadedUnit = "";
    public AnimalAgeModel pendingSelection;

    /**
     * Starts as NotAvailable and changes only through selectSex.
     */
    public AnimalSex sex = AnimalSex.NotAvailable;
    public static final int DEFAULT_INT = 0;
    public UpdateAnimalModel animalModel;
    public AlertDialog alertDialog;

    /** Supplies the activity's default view model factory. */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        /**
         * Read only when ViewModelLazy invokes this provider, so the factory lookup waits until
         * first use.
         */
        public final ComponentActivity activity;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.activity = componentActivity;
        }

    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        /**
         * Same deferred lookup, for the store that keeps the view model across configuration
         * changes.
         */
        public final ComponentActivity activity;

        @Override
        public final Object invoke() {
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
            return store;
        }

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves selectedSpecies and the field
        // unchanged.
        if (requestCode == 9878 && resultCode == -1) {
            AnimalSpeciesUiModel species = data == null ? null : (AnimalSpeciesUiModel) data.getParcelableExtra("species_id");
            this.selectedSpecies = species;
            if (species != null) {
                AppCompatEditText speciesField = this.speciesInput;
                if (speciesField == null) {
                    // Raises the Kotlin uninitialized-property error under the name etSpecies; the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
                    throw null;
                }
                // Only the text changes here; the chosen model itself is kept in selectedSpecies.
                speciesField.setText(species.label);
            }
        }
        // Called for every request, matched or not, so the base class still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_animal);
        Intent intent = getIntent();
        this.animalId = intent == null ? null : intent.getStringExtra("animal_id");
        if (this.animalId == null) {
            this.animalId = "";
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Read before any view is bound, so ageUnits is set before the spinner listener is
        // created.
        String[] stringArray = getResources().getStringArray(R.array.age_unit);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.age_unit)");
        this.ageUnits = stringArray;
        View identityView = findViewById(R.id.et_identity);
        Intrinsics.checkNotNullExpressionValue(identityView, "findViewById(R.id.et_identity)");
        this.identityInput = (AppCompatEditText) identityView;
        View nationalCodeView = findViewById(R.id.et_national_code);
        Intrinsics.checkNotNullExpressionValue(nationalCodeView, "findViewById(R.id.et_national_code)");
        this.nationalCodeInput = (AppCompatEditText) nationalCodeView;
        View speciesView = findViewById(R.id.et_species);
        Intrinsics.checkNotNullExpressionValue(speciesView, "findViewById(R.id.et_species)");
        this.speciesInput = (AppCompatEditText) speciesView;
        View ageView = findViewById(R.id.et_age);
        Intrinsics.checkNotNullExpressionValue(ageView, "findViewById(R.id.et_age)");
        this.ageInput = (AppCompatEditText) ageView;
        View sexView = findViewById(R.id.rg_sex);
        Intrinsics.checkNotNullExpressionValue(sexView, "findViewById(R.id.rg_sex)");
        this.sexGroup = (RadioGroup) sexView;
        View ageUnitView = findViewById(R.id.sp_age_unit);
        Intrinsics.checkNotNullExpressionValue(ageUnitView, "findViewById(R.id.sp_age_unit)");
        this.ageUnitSpinner = (AppCompatSpinner) ageUnitView;
        View saveView = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(R.id.btn_save)");
        this.saveButton = (AppCompatButton) saveView;
        UpdateAnimalViewModel viewModel = getViewModel();
        String title = getTitle().toString();
        // The title is copied into the view model's label before anything is loaded;
        // requireNonNull throws a NullPointerException if the lazy value were null.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(title, "label");
        viewModel.label = title;
        AppCompatEditText speciesField = this.speciesInput;
        if (speciesField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
            throw null;
        }
        speciesField.setOnClickListener(new SpeciesPickerClickListener(this));
        RadioGroup radioGroup = this.sexGroup;
        if (radioGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rgSex");
            throw null;
        }
        // Syncs sex with the layout's initial check before the change listener exists; with
        // nothing checked the id is -1, which matches no button, so sex stays NotAvailable.
        selectSex(radioGroup.getCheckedRadioButtonId());
        RadioGroup sexRadioGroup = this.sexGroup;
        if (sexRadioGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rgSex");
            throw null;
        }
        sexRadioGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        AppCompatSpinner spinner = this.ageUnitSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spAgeUnit");
            throw null;
        }
        spinner.setOnItemSelectedListener(new DuplicateSelectionFilter(new AgeUnitSelectedListener(this)));
        AppCompatButton button = this.saveButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        } else {
            // Both observers are attached before the fetch is launched below, so the screen is
            // subscribed to state and form before any loading starts.
            button.setOnClickListener(new SaveClickListener(this));
            getViewModel().state.observe(this, new UpdateAnimalStateObserver(this));
            getViewModel().form.observe(this, new UpdateAnimalFormBinder(this));
            UpdateAnimalViewModel animalViewModel = getViewModel();
            String id = this.animalId;
            Objects.requireNonNull(animalViewModel);
            Intrinsics.checkNotNullParameter(id, "animalId");
            // Runs on the view model's coroutineScope, not a scope owned by this activity, with
            // the animalId read from the intent.
            CoroutineUtils.launch(animalViewModel.coroutineScope, null, new FetchAnimalCoroutine(animalViewModel, id), new FetchAnimalCoroutine2(null), 1);
        }
    }

    /**
     * Shows on true and dismisses on false; the isAdded checks skip a second show of an already
     * added fragment, which would throw, and a dismiss of one that is not shown.
     */
    public final void setLoading(boolean state) {
        if (state) {
            if (!getLoadingDialog().isAdded()) {
                getLoadingDialog().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismiss();
        }
    }

    public LoadingDialogFragment loadingDialog;

    /**
     * Creates the dialog on the first call and returns that same instance afterwards, so show and
     * dismiss in setLoading act on one fragment; the throw below cannot run because the field was
     * just set.
     */
    public final LoadingDialogFragment getLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialogFragment();
        }
        LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        if (loadingDialogFragment != null) {
            return loadingDialogFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialogFragment");
        throw null;
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_animal_edit);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_animal_edit)");
        return string;
    }

    @Override
    public String getTitle2() {
        // The help page id is the fixed string "10" and does not depend on the animal.
        return "10";
    }

    /** Clears and disables the age field when the age is not available. */
    public final void setAgeNotAvailable(boolean isNotAvailable) {
        // Only a true flag clears the text; false re-enables the field and keeps whatever it
        // holds, e.g. a typed "3" stays.
        if (isNotAvailable) {
            AppCompatEditText ageField = this.ageInput;
            if (ageField != null) {
                ageField.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etAge");
                throw null;
            }
        }
        AppCompatEditText ageField = this.ageInput;
        if (ageField != null) {
            ageField.setEnabled(!isNotAvailable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etAge");
            throw null;
        }
    }

    /**
     * Every call returns the one lazily built instance, creating it on first use.
     */
    public final UpdateAnimalViewModel getViewModel() {
        return (UpdateAnimalViewModel) this.viewModel$delegate.getValue();
    }

    /** Unknown button ids leave the current sex unchanged. */
    public final void selectSex(int selectedId) {
        // For example, rb_female gives Female, while -1 from a group with nothing checked keeps
        // the current value.
        this.sex = selectedId == R.id.rb_not_available ? AnimalSex.NotAvailable : selectedId == R.id.rb_female ? AnimalSex.Female : selectedId == R.id.rb_male ? AnimalSex.Male : this.sex;
    }
}
