/*
 * Edit form for the owner data of one herd. onCreate binds the form views and sets click listeners
 * on the region field and the save button. It observes the view model's sendResult and sendStatus
 * LiveData, then reads "herd_id" and starts LoadOwnerDataCoroutine in the view model's
 * coroutineScope. A location picked elsewhere comes back through onActivityResult and is stored in
 * location and shown in etRegion. showLoading toggles one lazily created LoadingDialogFragment,
 * and updateIdentityFields shows or hides the phone inputs to match identityType.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.herd.activity.observer.EditOwnerStateObserver;
import app.herd.activity.observer.EditOwnerSubmitListener;
import app.herd.activity.observer.OpenLocationListener;
import app.herd.activity.observer.OwnerDataObserver;
import app.herd.uimodel.LocationUiModel;
import i.d.a.j.e.codes.PhoneType;
import app.herd.viewmodel.coroutine.EditOwnerLoadDataCoroutine;
import app.herd.viewmodel.coroutine.LoadOwnerDataCoroutine;
import app.ui.contentdialog.LoadingDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditOwnerActivity extends BaseMainActivity {
    /**
     * Lazily resolves EditOwnerViewModel from this activity's ViewModelStore; getViewModel() is
     * the typed accessor.
     */
    public final Lazy viewModel$delegate;
    public RadioGroup rgIdentityNumber;
    public AppCompatTextView tvPhoneStartWith;
    public AppCompatEditText etNik;
    public AppCompatEditText etPhone;
    public AppCompatEditText etAnyNumber;
    public AppCompatEditText etOwnerName;
    public AppCompatEditText etEmail;
    public AppCompatEditText etNationalCode;
    public AppCompatEditText etAddress;
    public AppCompatEditText etRegion;
    public AppCompatButton btnSave;
    public LoadingDialogFragment loadingDialogFragment;
    public AlertDialog alertDialog;

    /**
     * Starts as PhoneType.Unknown. For that value, updateIdentityFields hides the phone prefix,
     * the phone field and the any-number field.
     */
    public PhoneType identityType;
    /**
     * Null until a result with request code 9870 and RESULT_OK arrives. A result of that kind
     * without the extra sets it back to null.
     */
    public LocationUiModel location;
    public HerdModel herdModel;
    /**
     * Holds "" until onCreate copies the "herd_id" extra, and stays "" if the intent has none.
     */
    public String herdId;
    public static final int NO_VALUE = 0;

    public EditOwnerActivity() {
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EditOwnerViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        identityType = PhoneType.Unknown;
        herdId = "";
    }

    @Override
    public String getSubtitle() {
        String string = getString(R.string.menu_edit_owner);
        return string;
    }

    @Override
    public String getTitle2() {
        return "8";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 9870 is handled here. Other codes and
        // cancelled results skip straight to super.
        if (requestCode == 9870 && resultCode == -1) {
            // data can be null even with RESULT_OK, so the extra is read only when an intent is
            // present. In that case etRegion keeps its old text.
            LocationUiModel extra = data == null ? null : (LocationUiModel) data.getParcelableExtra("location_value");
            location = extra;
            if (extra != null) {
                etRegion.setText(extra.label);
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
        setContentView(R.layout.activity_edit_owner);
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
        // Each cast must match the view type declared in activity_edit_owner; a mismatch throws
        // ClassCastException during onCreate.
        View ownerNameView = findViewById(R.id.et_owner_name);
        this.etOwnerName = (AppCompatEditText) ownerNameView;
        View regionView = findViewById(R.id.et_region);
        this.etRegion = (AppCompatEditText) regionView;
        View identityNumberView = findViewById(R.id.rg_identity_number);
        this.rgIdentityNumber = (RadioGroup) identityNumberView;
        View startWithView = findViewById(R.id.start_with);
        this.tvPhoneStartWith = (AppCompatTextView) startWithView;
        View phoneView = findViewById(R.id.et_phone);
        this.etPhone = (AppCompatEditText) phoneView;
        View otherView = findViewById(R.id.et_other);
        this.etAnyNumber = (AppCompatEditText) otherView;
        View nikView = findViewById(R.id.et_nik);
        this.etNik = (AppCompatEditText) nikView;
        View emailView = findViewById(R.id.et_email);
        this.etEmail = (AppCompatEditText) emailView;
        View saveView = findViewById(R.id.btn_save);
        this.btnSave = (AppCompatButton) saveView;
        View addressView = findViewById(R.id.et_address);
        this.etAddress = (AppCompatEditText) addressView;
        View nationalCodeView = findViewById(R.id.et_national_code);
        this.etNationalCode = (AppCompatEditText) nationalCodeView;
        EditOwnerViewModel viewModel = getViewModel();
        // The text of the activity title is stored on the view model as screenTitle.
        String title = getTitle().toString();
        viewModel.screenTitle = title;
        etRegion.setOnClickListener(new OpenLocationListener(this));
        btnSave.setOnClickListener(new EditOwnerSubmitListener(this));
        // Both observers use this activity as lifecycle owner. They receive updates only while it
        // is started and are removed when it is destroyed.
        getViewModel().sendResult.observe(this, new OwnerDataObserver(this));
        getViewModel().sendStatus.observe(this, new EditOwnerStateObserver(this));
        Intent intent = getIntent();
        if (intent == null) {
            str = null;
        } else {
            str = intent.getStringExtra("herd_id");
        }
        // A missing intent and a missing extra both end with herdId as "".
        String str2 = "";
        if (str != null) {
            str2 = str;
        }
        this.herdId = str2;
        // Load the owner data of the herd in the view model's scope
        EditOwnerViewModel loadViewModel = getViewModel();
        String loadHerdId = this.herdId;
        // Runs on every onCreate with the current herdId, including when the activity is recreated
        // after a configuration change.
        CoroutineUtils.launch(loadViewModel.coroutineScope, null, new LoadOwnerDataCoroutine(loadViewModel, loadHerdId), new EditOwnerLoadDataCoroutine(null), 1);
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

    public final EditOwnerViewModel getViewModel() {
        return (EditOwnerViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * With show true, the dialog is shown only if it is not already added, so two show(true) calls
     * in a row display one dialog. With show false, it is dismissed only when added, so hiding an
     * unshown dialog does nothing.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                LoadingDialogFragment loadingDialogFragment = getLoadingDialogFragment();
                // The tag is empty, so the only handle to the dialog is the loadingDialogFragment
                // field.
                loadingDialogFragment.show(getSupportFragmentManager(), "");
                return;
            }
            return;
        }
        if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    public final void updateIdentityFields() {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden fields keep their layout space. For
        // Phone, the prefix and phone field show; for AnyNumber, only etAnyNumber shows; for any
        // other type, all three are hidden.
        tvPhoneStartWith.setVisibility(identityType == PhoneType.Phone ? 0 : 4);
        etPhone.setVisibility(identityType == PhoneType.Phone ? 0 : 4);
        etAnyNumber.setVisibility(identityType == PhoneType.AnyNumber ? 0 : 4);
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
