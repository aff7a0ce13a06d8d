/*
 * Screen with three text inputs (chest size, gumba height and body length, by their view ids) and
 * a save button for one animal, backed by SizeViewModel. onCreate reads the animal id from the
 * intent, binds the views, hands the button a SizeSaveClickListener, observes the view model's
 * sendState and sent LiveData, then launches a coroutine in the view model's scope that fetches
 * the animal by that id. setLoading shows or hides the single LoadingDialogFragment that
 * getLoadingDialog creates on first use.
 */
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
import app.event.coroutine.SizeFetchAnimalHandler;
import app.ui.contentdialog.LoadingDialogFragment;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.presentation.event.viewmodel.SizeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class SizeAnimalActivity extends BaseMainActivity {
    public static final int DEFAULT_CODE = 0;
    public AppCompatEditText chestSizeInput;
    public AppCompatEditText gumbaHeightInput;
    public AppCompatEditText bodyLengthInput;
    public AppCompatButton saveButton;
    public LoadingDialogFragment loadingDialog;
    public AlertDialog alertDialog;
    /**
     * Stays "" when the intent or its "animal_id" extra is missing, and that empty id is what the
     * fetch coroutine then receives.
     */
    public String animalId = "";
    /**
     * Resolved on the first getViewModel call, which must come after the activity is attached;
     * here the first call is in onCreate after super.onCreate.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SizeViewModel.class), new SizeViewModelStoreProvider(this), new SizeViewModelFactoryProvider(this));
    public EventSizeModel sizeModel;

    @Override
    public String getTitle2() {
        return "17";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_size);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_size)");
        return string;
    }

    /**
     * Checks isAdded before each action, so true while the dialog is attached does not show it
     * again and false while it is detached does not dismiss it.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            if (!getLoadingDialog().isAdded()) {
                getLoadingDialog().show(getSupportFragmentManager(), "");
                return;
            }
            return;
        }
        if (getLoadingDialog().isAdded()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String extraAnimalId;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_size);
        Intent intent = getIntent();
        String resolvedAnimalId = "";
        if (intent == null) {
            extraAnimalId = null;
        } else {
            extraAnimalId = intent.getStringExtra("animal_id");
        }
        if (extraAnimalId != null) {
            resolvedAnimalId = extraAnimalId;
        }
        this.animalId = resolvedAnimalId;
        // Both calls skip quietly when the theme has no action bar; together they show the up
        // arrow.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar currentActionBar = getSupportActionBar();
        if (currentActionBar != null) {
            currentActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // These lookups rely on the layout set above; each check throws if an id is absent from
        // that layout.
        View chestSizeView = findViewById(R.id.et_chest_size);
        Intrinsics.checkNotNullExpressionValue(chestSizeView, "findViewById(R.id.et_chest_size)");
        this.chestSizeInput = (AppCompatEditText) chestSizeView;
        View gumbaHeightView = findViewById(R.id.et_gumba_height);
        Intrinsics.checkNotNullExpressionValue(gumbaHeightView, "findViewById(R.id.et_gumba_height)");
        this.gumbaHeightInput = (AppCompatEditText) gumbaHeightView;
        View bodyLengthView = findViewById(R.id.et_body_length);
        Intrinsics.checkNotNullExpressionValue(bodyLengthView, "findViewById(R.id.et_body_length)");
        this.bodyLengthInput = (AppCompatEditText) bodyLengthView;
        View saveButtonView = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(saveButtonView, "findViewById(R.id.btn_save)");
        this.saveButton = (AppCompatButton) saveButtonView;
        getViewModel().title = getTitle().toString();
        AppCompatButton appCompatButton = this.saveButton;
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new SizeSaveClickListener(this));
            // The observers are tied to this activity's lifecycle, so they get updates only while
            // it is started and are dropped when it is destroyed.
            getViewModel().sendState.observe(this, new SizeAnimalObserver(this));
            getViewModel().sent.observe(this, new SizeButtonObserver(this));
            SizeViewModel model = getViewModel();
            // Runs on every onCreate, including recreation after a configuration change, so the
            // animal is fetched again each time the activity is rebuilt.
            CoroutineUtils.launch(model.coroutineScope, null, new SizeFetchAnimalCoroutine(model, this.animalId), new SizeFetchAnimalHandler(null), 1);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnSave");
        throw null;
    }

    /**
     * Every call reads the same Lazy, so all callers in this activity share one view model
     * instance.
     */
    public final SizeViewModel getViewModel() {
        return (SizeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Keeps one instance, so setLoading's isAdded checks and dismiss act on the same fragment that
     * show attached.
     */
    public final LoadingDialogFragment getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        LoadingDialogFragment loadingDialogFragment = loadingDialog;
        if (loadingDialogFragment != null) {
            return loadingDialogFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialogFragment");
        throw null;
    }
}
