/*
 * Records a pregnancy test for one animal, with a month field and a pregnant-or-not radio group.
 * onCreate reads the animal id, binds the three views, passes the title to the view model as its
 * event name, and attaches a save listener plus observers on status and sent, each built with this
 * activity. It then launches a fetch for the animal in the view model's coroutine scope.
 * setLoading and getLoadingDialogFragment share one loading dialog fragment that is created on
 * first use.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.PregnantFetchAnimalCoroutine;
import app.event.coroutine.PregnantFetchAnimalCoroutine2;
import app.event.listener.PregnantSaveClickListener;
import app.event.listener.PregnantSaveObserver;
import app.event.listener.PregnantStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventPregnancyModel;
import com.elteren.aim.presentation.event.viewmodel.PregnantViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Screen for recording a pregnancy test of one animal: pregnant or not and the month. The animal
 * comes from the "animal_id" extra.
 */
public final class PregnantAnimalActivity extends BaseMainActivity {
    public static final int NO_ID = 0;
    public AppCompatEditText etMonth;
    public RadioGroup rgPregnant;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog failedDialog;
    public EventPregnancyModel eventModel;
    /**
     * Lazy holder for the PregnantViewModel, taken from this activity's ViewModelStore on the
     * first getViewModel call and reused after that.
     */
    public final Lazy viewModel;
    public String animalId;

    public PregnantAnimalActivity() {
        // The store and factory suppliers run only on first access, after the activity is
        // attached.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PregnantViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        animalId = "";
    }

    // Shows the loading dialog when not yet added, dismisses it otherwise
    public final void setLoading(boolean show) {
        if (show) {
            // Skips show when the fragment is already added, since showing an added DialogFragment
            // a second time throws.
            if (!getLoadingDialogFragment().isAdded()) {
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            // Dismissing is done only for an added fragment, so setLoading(false) before any show
            // does nothing.
            getLoadingDialogFragment().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_pregnant);

        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra("animal_id");
        // A missing intent or extra falls back to "", which keeps animalId non-null for the fetch
        // below.
        animalId = id == null ? "" : id;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        etMonth = findViewById(R.id.et_month);
        rgPregnant = findViewById(R.id.rg_pregnant);
        // etMonth and rgPregnant are public, so the save listener built with this activity can
        // read them.
        btnSave = findViewById(R.id.btn_save);

        // Set before the save listener is attached, so the event name is in place before any
        // click.
        getViewModel().eventName = getTitle().toString();

        btnSave.setOnClickListener(new PregnantSaveClickListener(this));

        getViewModel().status.observe(this, new PregnantStateObserver(this));
        getViewModel().sent.observe(this, new PregnantSaveObserver(this));

        // Load the animal's edit right in the view model's scope
        PregnantViewModel model = getViewModel();
        // Launched after the observers are attached. LiveData keeps the latest value, so state set
        // by the fetch is delivered once the screen starts.
        CoroutineUtils.launch(model.coroutineScope, null,
                new PregnantFetchAnimalCoroutine(model, animalId),
                new PregnantFetchAnimalCoroutine2(null), 1);
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final PregnantViewModel getViewModel() {
        return (PregnantViewModel) viewModel.getValue();
    }

    @Override
    public String getTitle2() {
        // The help page of this screen is not known, so no help dialog opens.
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_pregnancy_test);
    }
}
