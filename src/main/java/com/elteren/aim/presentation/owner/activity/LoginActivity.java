/*
 * Login form. onCreate binds the email, password, remember-me and loading views, wires the login
 * button, observes loginResult and fieldErrors, and then asks the view model for the saved login
 * data. The click listener and both observers are built with this activity, so they work through
 * its public fields.
 */
package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelLazy;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.presentation.owner.listeners.BaseHiltActivity;
import app.presentation.owner.listeners.LoginClickListener;
import app.presentation.owner.listeners.LoginCredentialsObserver;
import app.presentation.owner.listeners.LoginStateObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Login form: email, password and remember me. Saved credentials prefill the form, a successful
 * login opens the main screen.
 */
public final class LoginActivity extends BaseHiltActivity {
    public static final int DEFAULT_ID = 0;

    /**
     * Resolved on the first getViewModel call, which happens in onCreate after the activity is
     * attached.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new StoreProvider(this),
            new FactoryProvider(this));

    public AppCompatEditText etEmail;
    public AppCompatEditText etPassword;
    public CheckBox cbRememberMe;
    public LoadingView loadingView;

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        this.etEmail = (AppCompatEditText) findViewById(R.id.et_email);
        this.etPassword = (AppCompatEditText) findViewById(R.id.et_password);
        this.cbRememberMe = (CheckBox) findViewById(R.id.cb_remember_me);
        this.loadingView = (LoadingView) findViewById(R.id.loading_view);
        // Kept as a plain View, because only its click listener is needed.
        View btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new LoginClickListener(this));
        // This activity is the lifecycle owner, so results reach the observer only while the
        // screen is started.
        getViewModel().loginResult.observe(this, new LoginStateObserver(this));
        // The saved (email, client code) pair arrives here once getLoginData has read it.
        getViewModel().fieldErrors.observe(this, new LoginCredentialsObserver(this));
        // Called after both observers are attached, so the data it produces reaches
        // LoginCredentialsObserver.
        getViewModel().getLoginData();
    }
}
