/*
 * Shows the details of one animal event. onCreate reads the "event_id" extra and binds four text
 * views and a loading view. It then registers an AnimalEventObserver on the view model's
 * eventLiveData and asks the view model to load that id. The view model comes from a ViewModelLazy
 * that uses the two nested providers to fetch this activity's ViewModelStore and default factory,
 * so it is built on first use and kept across configuration changes. The title, subtitle and
 * options menu hooks return empty values.
 */
package com.elteren.aim.presentation.animal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.viewmodel.AnimalEventViewModel;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.ui.animal.gallery.AnimalEventObserver;
import app.base.BaseMainActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnimalEventActivity extends BaseMainActivity {

    /**
     * Created on the first getValue call, which here happens in onCreate after the views are
     * bound.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AnimalEventViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public AppCompatTextView eventTypeView;
    public AppCompatTextView eventDateView;
    public AppCompatTextView eventUserView;
    public AppCompatTextView eventDataView;
    public LoadingView loadingView;
    /**
     * Never null once onCreate has run: a missing intent or extra becomes an empty string before
     * it reaches loadEvent.
     */
    public String eventId = "";

    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_event);
        Intent intent = getIntent();
        this.eventId = intent == null ? null : intent.getStringExtra("event_id");
        if (this.eventId == null) {
            this.eventId = "";
        }
        // Both action bar calls are null-checked because a theme without an action bar makes
        // getSupportActionBar return null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        View typeView = findViewById(R.id.tv_event_type);
        // Throws with this text if the layout has no view with that id, instead of failing later
        // on a null field.
        Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(R.id.tv_event_type)");
        this.eventTypeView = (AppCompatTextView) typeView;
        View dateView = findViewById(R.id.tv_event_date);
        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(R.id.tv_event_date)");
        this.eventDateView = (AppCompatTextView) dateView;
        View userView = findViewById(R.id.tv_event_user);
        Intrinsics.checkNotNullExpressionValue(userView, "findViewById(R.id.tv_event_user)");
        this.eventUserView = (AppCompatTextView) userView;
        View dataView = findViewById(R.id.tv_event_data);
        Intrinsics.checkNotNullExpressionValue(dataView, "findViewById(R.id.tv_event_data)");
        this.eventDataView = (AppCompatTextView) dataView;
        View loading = findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(loading, "findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) loading;
        ((AnimalEventViewModel) this.viewModel$delegate.getValue()).eventLiveData.observe(this, new AnimalEventObserver(this));
        ((AnimalEventViewModel) this.viewModel$delegate.getValue()).loadEvent(this.eventId);
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    /** Supplies the activity's default view model factory. */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        /**
         * Kept so the factory is read only when ViewModelLazy invokes this provider, not at
         * construction.
         */
        public final ComponentActivity activity;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            // Arity 0 matches Function0, since invoke takes no arguments.
            super(0);
            this.activity = componentActivity;
        }

    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        /**
         * Same deferred lookup as the factory provider, for the store that keeps the view model
         * alive.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates nothing into the menu and returns true, so the menu stays empty; a null menu is
        // rejected first.
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }
}
