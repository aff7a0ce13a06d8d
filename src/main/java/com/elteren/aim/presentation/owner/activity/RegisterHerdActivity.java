/*
 * Presents a herd registration form with fields for owner name, region, a contact number of
 * selectable type, and identity and address details. The save button's listener and the herdResult
 * observer both receive this activity, and the observer watches RegisterHerdViewModel. Region
 * comes from a location result delivered to onActivityResult, which is stored in selectedLocation
 * and shown in the region field. LocationManager reports permission changes back through the
 * LocationListener methods. A ticker banner with a request action is shown while location
 * permission is not granted. phoneType decides which number input is visible.
 */
package com.elteren.aim.presentation.owner.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel;
import com.elteren.aim.presentation.ui.widget.TickerView;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.LocationUiModel;
import i.d.a.j.e.codes.PhoneType;
import app.presentation.owner.listeners.ContactTypeCheckListener;
import app.presentation.owner.listeners.HerdRegistrationObserver;
import app.presentation.owner.listeners.LocationRequestClickListener;
import app.presentation.owner.listeners.OpenLocationClickListener;
import app.presentation.owner.listeners.SaveHerdClickListener;
import app.ui.contentdialog.LoadingDialogFragment;
import app.util.permission.LocationManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RegisterHerdActivity extends BaseMainActivity implements LocationManager.LocationListener {
    public static final int NO_FLAGS = 0;

    /**
     * Resolved lazily from this activity's ViewModelStore; getViewModel casts the value to
     * RegisterHerdViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RegisterHerdViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            return getViewModelStore();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    });
    /**
     * Stays null until a successful location result arrives. A successful result whose intent is
     * null, or has no "location_value" extra, sets it back to null.
     */
    public LocationUiModel selectedLocation;
    /**
     * Starts as Unknown, which keeps all three number views invisible until onCreate reads the
     * checked radio button.
     */
    public PhoneType phoneType = PhoneType.Unknown;
    public LoadingDialogFragment loadingDialogFragment;
    public HerdModel herdModel;
    /**
     * Created in onCreate with this activity as both its context and its listener.
     */
    public LocationManager locationManager;
    public TickerView tickerView;
    public AppCompatEditText etOwnerName;
    public AppCompatEditText etRegion;
    public RadioGroup rgIdentityNumber;
    public AppCompatTextView tvPhoneStartWith;
    public AppCompatEditText etPhone;
    public AppCompatEditText etAnyNumber;
    public AppCompatEditText etNik;
    public AppCompatEditText etEmail;
    public AppCompatButton btnSave;
    public AppCompatEditText etNationalCode;
    public AppCompatEditText etAddress;
    public AlertDialog alertDialog;

    public RegisterHerdActivity() {
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final RegisterHerdViewModel getViewModel() {
        return (RegisterHerdViewModel) viewModel.getValue();
    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden inputs keep their layout space. Phone
     * shows the prefix and phone field and hides the other-number field. AnyNumber does the
     * reverse. Unknown hides all three.
     */
    public final void updatePhoneInputVisibility() {
        tvPhoneStartWith.setVisibility(this.phoneType == PhoneType.Phone ? 0 : 4);
        int visibility = 4;
        etPhone.setVisibility(this.phoneType == PhoneType.Phone ? 0 : 4);
        if (this.phoneType == PhoneType.AnyNumber) {
            visibility = 0;
        }
        etAnyNumber.setVisibility(visibility);
    }

    /**
     * Shows only when not added and dismisses only when added, so repeated calls with the same
     * value do nothing.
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

    @Override
    public String getTitle2() {
        // The title hook returns the literal "1", and the subtitle uses the menu_register string.
        return "1";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_register);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LocationUiModel locationUiModel;
        // 9870 is the request code of the location picker
        if (requestCode == 9870 && resultCode == -1) {
            if (intent == null) {
                locationUiModel = null;
            } else {
                locationUiModel = (LocationUiModel) intent.getParcelableExtra("location_value");
            }
            this.selectedLocation = locationUiModel;
            // The region text is updated only when a location came back. After a null result it
            // keeps showing the previous label.
            if (locationUiModel != null) {
                etRegion.setText(locationUiModel.label);
            }
        }
        // The base class still receives every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_herd);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.locationManager = new LocationManager(this, this);
        View findViewById = findViewById(R.id.ticker_view);
        this.tickerView = (TickerView) findViewById;
        View findViewById2 = findViewById(R.id.et_owner_name);
        this.etOwnerName = (AppCompatEditText) findViewById2;
        View findViewById3 = findViewById(R.id.et_region);
        this.etRegion = (AppCompatEditText) findViewById3;
        View findViewById4 = findViewById(R.id.rg_identity_number);
        this.rgIdentityNumber = (RadioGroup) findViewById4;
        View findViewById5 = findViewById(R.id.start_with);
        this.tvPhoneStartWith = (AppCompatTextView) findViewById5;
        View findViewById6 = findViewById(R.id.et_phone);
        this.etPhone = (AppCompatEditText) findViewById6;
        View findViewById7 = findViewById(R.id.et_other);
        this.etAnyNumber = (AppCompatEditText) findViewById7;
        View findViewById8 = findViewById(R.id.et_nik);
        this.etNik = (AppCompatEditText) findViewById8;
        View findViewById9 = findViewById(R.id.et_email);
        this.etEmail = (AppCompatEditText) findViewById9;
        View findViewById10 = findViewById(R.id.btn_save);
        this.btnSave = (AppCompatButton) findViewById10;
        View findViewById11 = findViewById(R.id.et_address);
        this.etAddress = (AppCompatEditText) findViewById11;
        View findViewById12 = findViewById(R.id.et_national_code);
        this.etNationalCode = (AppCompatEditText) findViewById12;
        RegisterHerdViewModel registerHerdViewModel = getViewModel();
        // The activity title text is stored as the view model's logTag.
        String label = getTitle().toString();
        registerHerdViewModel.logTag = label;
        // 8 is View.GONE and 0 is View.VISIBLE: the banner disappears entirely when permission is
        // already granted.
        tickerView.setVisibility(locationManager.isPermissionGranted() ? 8 : 0);
        // Html.fromHtml turns markup in the string resource into spans, and the SPANNABLE buffer
        // type keeps them.
        Spanned fromHtml = Html.fromHtml(getResources().getString(R.string.message_location_default));
        tickerView.setMessageWithType(fromHtml, TextView.BufferType.SPANNABLE);
        tickerView.setActionClickListener(new LocationRequestClickListener(this));
        etRegion.setOnClickListener(new OpenLocationClickListener(this));
        // The initial type comes from the radio button checked in the layout. If neither rb_other
        // nor rb_phone is checked, the type stays Unknown.
        int checkedRadioButtonId = rgIdentityNumber.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_other) {
            this.phoneType = PhoneType.AnyNumber;
        } else if (checkedRadioButtonId == R.id.rb_phone) {
            this.phoneType = PhoneType.Phone;
        }
        // Applied here for the initial state. The checked-change listener is attached on the next
        // line, so reading the initial selection does not trigger it.
        updatePhoneInputVisibility();
        rgIdentityNumber.setOnCheckedChangeListener(new ContactTypeCheckListener(this));
        btnSave.setOnClickListener(new SaveHerdClickListener(this));
        // The observer is registered last, after every view it could touch has been bound.
        getViewModel().herdResult.observe(this, new HerdRegistrationObserver(this));
    }

    @Override
    public void onLocationDenied() {
        // Duration 0 is Snackbar.LENGTH_SHORT. The ticker is left visible in this case.
        Snackbar.make(CoroutineUtils.getRootView(this), getString(R.string.location_denied_message), 0).show();
    }

    @Override
    public void onLocationGranted() {
        // Hides the ticker with View.GONE once permission arrives, matching the check made in
        // onCreate.
        tickerView.setVisibility(8);
        Snackbar.make(CoroutineUtils.getRootView(this), getString(R.string.location_granted_message_default), 0).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result, whatever its request code, goes to LocationManager first and then to the
        // base class.
        locationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
