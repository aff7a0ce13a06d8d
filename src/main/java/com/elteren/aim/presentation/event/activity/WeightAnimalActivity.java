/*
 * Records a weight-type measurement for one animal: onCreate reads the animal id from the intent,
 * binds the scale radio group, unit label, value field and save button, and starts a coroutine
 * that loads the animal through the view model. The checked radio button decides weightScale
 * through setScaleType, and the unit label shows that type's unit. Saving and result handling go
 * through the listeners and observers attached in onCreate, while setLoading shows or hides one
 * loading dialog that is reused.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.FetchWeightAnimal;
import app.event.coroutine.WeightFetchAnimalCoroutine;
import app.event.listener.WeightSaveButtonObserver;
import app.event.listener.WeightSaveClickListener;
import app.event.listener.WeightStateObserver;
import app.event.listener.WeightUnitChangeListener;
import i.d.a.j.e.codes.MeasureType;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventWeightModel;
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WeightAnimalActivity extends BaseMainActivity {
    
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved lazily in this activity's ViewModelStore with the default factory, so getViewModel
     * returns one instance that survives configuration changes.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WeightViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    /**
     * Never null: a missing intent or extra becomes an empty string in onCreate.
     */
    public String animalId = "";
    public RadioGroup scaleGroup;
    /**
     * Starting value, kept whenever setScaleType meets an id it does not map.
     */
    public MeasureType weightScale = MeasureType.GirthType;
    public AppCompatTextView unitLabel;
    public AppCompatEditText valueInput;
    public EventWeightModel weightModel;
    public AppCompatButton saveButton;
    public AlertDialog alertDialog;
    public LoadingDialogFragment loadingDialogFragment;
    
    public WeightAnimalActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_weight);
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
        scaleGroup = (RadioGroup) findViewById(R.id.rg_scale);
        unitLabel = (AppCompatTextView) findViewById(R.id.tv_unit);
        valueInput = (AppCompatEditText) findViewById(R.id.et_value);
        saveButton = (AppCompatButton) findViewById(R.id.btn_save);
        // Set before the save listener is attached, so the category is present by the first save
        // click.
        getViewModel().category = getTitle().toString();
        // Aligns weightScale with the layout's pre-checked button before the label is first
        // filled; if none is checked, getCheckedRadioButtonId returns -1, the default branch keeps
        // GirthType, and the label shows GirthType's unit.
        setScaleType(scaleGroup.getCheckedRadioButtonId());
        unitLabel.setText(weightScale.unit);
        scaleGroup.setOnCheckedChangeListener(new WeightUnitChangeListener(this));
        saveButton.setOnClickListener(new WeightSaveClickListener(this));
        // Registered with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop when it is destroyed.
        getViewModel().sendResult.observe(this, new WeightStateObserver(this));
        getViewModel().isSubmitting.observe(this, new WeightSaveButtonObserver(this));
        // Load the animal in the view model's coroutine scope
        WeightViewModel viewModel = getViewModel();
        // Started after the observers are registered; animalId can be an empty string when the
        // intent had none.
        CoroutineUtils.launch(viewModel.coroutineScope, null, new FetchWeightAnimal(viewModel, animalId), new WeightFetchAnimalCoroutine(null), 1);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getSubtitle() {
        return getString(R.string.menu_weight);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getTitle2() {
        return "17";
    }
    
    public final com.elteren.aim.presentation.event.viewmodel.WeightViewModel getViewModel() {
        return (WeightViewModel) viewModelDelegate.getValue();
    }
    
    public final LoadingDialogFragment getLoadingDialog() {
        // Created once and reused, so setLoading always toggles the same fragment.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }
    
    public final void setLoading(boolean loading) {
        if (loading) {
            // The isAdded checks keep the dialog from being shown twice or dismissed when it was
            // never shown; setLoading(false) with no dialog up does nothing.
            if (!getLoadingDialog().isAdded()) {
                getLoadingDialog().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismiss();
        }
    }
    
    /**
     * Maps each of the four radio ids to one MeasureType, e.g. rb_weight gives Weight; any other
     * id, such as -1 for a cleared group, returns early and keeps the previous weightScale. Only
     * the field changes here, so the caller must refresh unitLabel, as onCreate does right after.
     */
    public final void setScaleType(int checkId) {
        MeasureType type;
        switch (checkId) {
            case R.id.rb_condition_score:
                type = MeasureType.ConditionScore;
                break;
            case R.id.rb_girth_type:
                type = MeasureType.GirthType;
                break;
            case R.id.rb_visual_estimate:
                type = MeasureType.VisualEstimate;
                break;
            case R.id.rb_weight:
                type = MeasureType.Weight;
                break;
            default:
                return;
        }
        weightScale = type;
    }
    
    /**
     * Gives ViewModelLazy the activity's store when it first needs it; arity 0 matches Function0.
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
     * Gives ViewModelLazy the default factory, used to build WeightViewModel when the store does
     * not yet hold one.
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
