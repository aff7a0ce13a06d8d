/*
 * Hosts a screen for one animal, named by the "animal_id" extra, where a buyer herd is chosen and
 * the sale is then saved through SellViewModel. onCreate reads "animal_id" and "herd_id" into
 * animalId and herdIdArg, binds the buyer field and save button, copies the title into eventName,
 * attaches click listeners and observers on sendState and sentFlag, and launches the animal fetch
 * on the view model's coroutineScope. A result under request code 8872 sets herdId from "herd_id"
 * and shows "herd_name" in the buyer field, so the launch herd and the chosen herd are kept apart.
 * showLoading toggles one lazily created loading dialog.
 */
package com.elteren.aim.presentation.event.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSellModel;
import com.elteren.aim.presentation.event.viewmodel.SellViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SellFetchAnimal;
import app.event.coroutine.SellFetchAnimalCoroutine;
import app.event.listener.SellHerdOpenClickListener;
import app.event.listener.SellObserver;
import app.event.listener.SellSaveClickListener;
import app.event.listener.SellSaveObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Activity for Sell
 */
public final class SellAnimalActivity extends BaseMainActivity {
    /**
     * Non-null: onCreate replaces a missing extra with "".
     */
    public String animalId = "";
    /**
     * The "herd_id" value from the launch intent, or "" when it is absent; it is kept apart from
     * herdId.
     */
    public String herdIdArg = "";
    /**
     * Null until the first OK result for request code 8872 arrives. After that it is never null,
     * because a missing extra becomes "".
     */
    public String herdId;
    public EventSellModel sellModel;
    /**
     * Backed by ViewModelLazy, so the view model is created on the first getValue and survives
     * configuration changes in the ViewModelStore.
     */
    public final kotlin.Lazy viewModelLazy;
    public AlertDialog dialog;
    /**
     * Null until getLoadingDialogFragment creates it.
     */
    public LoadingDialogFragment loadingDialogFragment;
    /**
     * Assigned after setContentView in onCreate. onActivityResult also writes to it, and it throws
     * if the view was never bound.
     */
    public AppCompatEditText etBuyer;
    public AppCompatButton btnSave;
    public static final int DEFAULT_VALUE = 0;

    public SellAnimalActivity() {
        // The store and factory lambdas are invoked only on the first getViewModel call in
        // onCreate, not during construction.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SellViewModel.class), new Function0<ViewModelStore>() {
            @Override // l.l.a.a
            public final ViewModelStore invoke() {
                ViewModelStore store = SellAnimalActivity.this.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
                return store;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override // l.l.a.a
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory = SellAnimalActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * Creates the fragment once and returns it on every later call, so showLoading always toggles
     * the same dialog.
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
     * isAdded guards both directions: repeated shows add the dialog once, and a hide with nothing
     * shown does nothing.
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

    public final SellViewModel getViewModel() {
        return (SellViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getTitle2() {
        return "21";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_sell);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_sell)");
        return string;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String str;
        String str2;
        // -1 is Activity.RESULT_OK. For example, an OK result with herd_id "H7" and no herd_name
        // sets herdId to "H7" and clears the buyer text to "". A cancelled result changes neither.
        if (requestCode == 8872 && resultCode == -1) {
            if (intent == null) {
                str = null;
            } else {
                str = intent.getStringExtra("herd_id");
            }
            if (str == null) {
                str = "";
            }
            // herdId is assigned before the field is touched, so it is updated even if the throw
            // below runs.
            this.herdId = str;
            if (intent == null) {
                str2 = null;
            } else {
                str2 = intent.getStringExtra("herd_name");
            }
            if (str2 == null) {
                str2 = "";
            }
            AppCompatEditText appCompatEditText = this.etBuyer;
            if (appCompatEditText != null) {
                appCompatEditText.setText(str2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etBuyer");
                throw null;
            }
        }
        // Runs for every request code, so the base class still gets results it did not send
        // itself.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.activity_animal_sell);
        Intent intent = getIntent();
        // A null intent or a missing "animal_id" gives "".
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("animal_id");
        }
        if (str == null) {
            str = "";
        }
        this.animalId = str;
        Intent intent2 = getIntent();
        // Read separately from animalId; a missing "herd_id" likewise becomes "".
        String stringExtra = intent2 == null ? null : intent2.getStringExtra("herd_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.herdIdArg = stringExtra;
        // Both action bar calls are skipped when the theme has no support action bar.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Valid only after setContentView. A null lookup makes the Intrinsics check throw.
        View findViewById = findViewById(R.id.et_buyer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.et_buyer)");
        this.etBuyer = (AppCompatEditText) findViewById;
        View findViewById2 = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_save)");
        this.btnSave = (AppCompatButton) findViewById2;
        SellViewModel viewModel = getViewModel();
        // The activity's current title text becomes the view model's eventName.
        String obj = getTitle().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "label");
        viewModel.eventName = obj;
        AppCompatEditText appCompatEditText = this.etBuyer;
        if (appCompatEditText != null) {
            appCompatEditText.setOnClickListener(new SellHerdOpenClickListener(this));
            AppCompatButton appCompatButton = this.btnSave;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new SellSaveClickListener(this));
                // Both observers take this activity as lifecycle owner, so they are active only
                // while it is started and are removed at destroy.
                getViewModel().sendState.observe(this, new SellObserver(this));
                getViewModel().sentFlag.observe(this, new SellSaveObserver(this));
                SellViewModel viewModel2 = getViewModel();
                String str2 = this.animalId;
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(str2, "animalId");
                // The fetch is launched last, with the view model and animalId passed to the
                // continuation; herdIdArg is not passed here.
                CoroutineUtils.launch(viewModel2.coroutineScope, null, new SellFetchAnimal(viewModel2, str2), new SellFetchAnimalCoroutine(null), 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etBuyer");
        throw null;
    }
}
