package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.listener.SizeAnimalObserver;
import app.event.listener.SizeButtonObserver;
import app.event.listener.SizeSaveClickListener;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SizeFetchAnimalCoroutine;
import app.core.common.presentation.event.viewmodel.SizeFetchAnimalHandler;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.presentation.event.viewmodel.SizeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import l.l.b.g;

/**
 * Form for recording an animal's chest size, gumba height and body length. The animal comes from
 * the "animal_id" extra.
 */
public final class SizeAnimalActivity extends BaseMainActivity {
    public static final int DEFAULT_CODE = 0;
    public AppCompatEditText chestSizeInput;
    public AppCompatEditText gumbaHeightInput;
    public AppCompatEditText bodyLengthInput;
    public AppCompatButton saveButton;
    public LoadingDialogFragment loadingDialog;
    public AlertDialog alertDialog;
    public String animalId = "";
    /**
     * The view model is resolved on the first getViewModel() call in onCreate, after the activity
     * is attached, not when this field is set.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SizeViewModel.class), new SizeViewModelStoreProvider(this), new SizeViewModelFactoryProvider(this));
    public EventSizeModel sizeModel;

    @Override
    public String getEventCode() {
        return "17";
    }

    @Override
    public String getEventName() {
        String string = getString(R.string.menu_size);
        g.d(string, "getString(R.string.menu_size)");
        return string;
    }

    /**
     * Both branches use the dialog from getLoadingDialog, so a hide always targets the same
     * instance that a show used.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            if (!getLoadingDialog().O()) {
                getLoadingDialog().R0(w(), "");
                return;
            }
            return;
        }
        if (getLoadingDialog().O()) {
            getLoadingDialog().N0(false, false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String extraAnimalId;
        super.onCreate(bundle);
        // This must run before the findViewById calls below, because they find nothing until the
        // layout is set.
        setContentView(R.layout.activity_animal_size);
        Intent intent = getIntent();
        String resolvedAnimalId = "";
        // If there is no intent or no "animal_id" extra, animalId stays "", and the fetch below
        // still runs with it.
        if (intent == null) {
            extraAnimalId = null;
        } else {
            extraAnimalId = intent.getStringExtra("animal_id");
        }
        if (extraAnimalId != null) {
            resolvedAnimalId = extraAnimalId;
        }
        this.animalId = resolvedAnimalId;
        h.b.c.a actionBar = B();
        if (actionBar != null) {
            actionBar.m(true);
        }
        h.b.c.a currentActionBar = B();
        if (currentActionBar != null) {
            currentActionBar.n(true);
        }
        View chestSizeView = findViewById(R.id.et_chest_size);
        g.d(chestSizeView, "findViewById(R.id.et_chest_size)");
        this.chestSizeInput = (AppCompatEditText) chestSizeView;
        View gumbaHeightView = findViewById(R.id.et_gumba_height);
        g.d(gumbaHeightView, "findViewById(R.id.et_gumba_height)");
        this.gumbaHeightInput = (AppCompatEditText) gumbaHeightView;
        View bodyLengthView = findViewById(R.id.et_body_length);
        g.d(bodyLengthView, "findViewById(R.id.et_body_length)");
        this.bodyLengthInput = (AppCompatEditText) bodyLengthView;
        View saveButtonView = findViewById(R.id.btn_save);
        g.d(saveButtonView, "findViewById(R.id.btn_save)");
        this.saveButton = (AppCompatButton) saveButtonView;
        // The view model takes the screen title as its label before any observer is attached or
        // the fetch starts.
        getViewModel().label = getTitle().toString();
        AppCompatButton appCompatButton = this.saveButton;
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new SizeSaveClickListener(this));
            // Observers are attached before the fetch is launched. The fetch uses the animalId
            // resolved above.
            getViewModel().state.e(this, new SizeAnimalObserver(this));
            getViewModel().sent.e(this, new SizeButtonObserver(this));
            SizeViewModel model = getViewModel();
            CoroutineUtils.launch(model.scope, null, new SizeFetchAnimalCoroutine(model, this.animalId, null), new SizeFetchAnimalHandler(null), 1);
            return;
        }
        g.l("btnSave");
        throw null;
    }

    public final SizeViewModel getViewModel() {
        return (SizeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The dialog is created on the first call and kept, so every later call returns the same
     * instance.
     */
    public final LoadingDialogFragment getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        LoadingDialogFragment loadingDialogFragment = loadingDialog;
        if (loadingDialogFragment != null) {
            return loadingDialogFragment;
        }
        g.l("loadingDialogFragment");
        throw null;
    }
}
