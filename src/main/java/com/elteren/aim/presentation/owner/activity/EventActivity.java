/*
 * Lists events kept on the device and lets the user open them or delete all of them. The adapter
 * reports items to onValue, which starts EventDetailActivity with the item's id. eventsState
 * drives the screen through EventStateObserver. onResume resets eventsState to Loading and
 * launches a new fetch each time the screen comes to the front. The delete button opens one
 * confirmation dialog, which is built on first use and reused after that.
 */
package com.elteren.aim.presentation.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.EventViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.base.BaseListAdapter;
import app.base.BaseMainActivity;
import app.base.item.ValueListener;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine2.FetchEventsCoroutine;
import app.event.coroutine2.FetchEventsLambda;
import app.herd.uimodel.EventUiModel;
import app.presentation.owner.listeners.EventDismissListener;
import app.presentation.owner.listeners.EventStateObserver;
import app.presentation.owner.listeners.SaveEventClickListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Events saved on the device because they could not be sent. A tap opens the event; the delete
 * button removes them all after a confirmation.
 */
public final class EventActivity extends BaseMainActivity implements ValueListener<EventUiModel> {
    /**
     * Resolved on the first getViewModel call and cached after that. The providers supply this
     * activity's store and factory.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(EventViewModel.class),
            new StoreProvider(this),
            new FactoryProvider(this));

    /**
     * Built with this activity as its ValueListener, so onValue receives the items the adapter
     * reports.
     */
    public final BaseListAdapter<EventUiModel> adapter = new BaseListAdapter<>(this);

    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public LoadingView loadingView;
    public AppCompatButton btnDeleteAll;
    public AlertDialog deleteAllDialog;

    public final EventViewModel getViewModel() {
        return (EventViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.emptyView = (EmptyView) findViewById(R.id.empty_view);
        this.loadingView = (LoadingView) findViewById(R.id.loading_view);
        this.btnDeleteAll = (AppCompatButton) findViewById(R.id.btn_delete_all);
        // The adapter is attached before observing, so the first state the observer handles
        // already has a list to fill.
        recyclerView.setAdapter(adapter);
        emptyView.setTitle(getString(R.string.empty_title_event));
        emptyView.setMessage(getString(R.string.empty_message_event));
        btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteAllDialog();
            }
        });
        // This activity is the lifecycle owner, so states arrive only while it is started.
        getViewModel().eventsState.observe(this, new EventStateObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so an event sent or deleted in the detail screen is gone here.
        EventViewModel model = getViewModel();
        // Loading is set on the main thread before the launch, so the observer switches to its
        // loading state at once, before the fetch answers.
        model.eventsState.setValue(Resource.Loading.INSTANCE);
        CoroutineUtils.launchSafely(model.coroutineScope, null, new FetchEventsCoroutine(model),
                new FetchEventsLambda(model, null), 1);
    }

    public final void showDeleteAllDialog() {
        // The dialog is built once; later taps reuse it.
        if (deleteAllDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.warning));
            builder.setMessage(getString(R.string.message_local_storage_delete));
            // The positive button's listener is built with this activity. The negative button uses
            // one shared listener instance.
            builder.setPositiveButton(getString(R.string.action_yes), new SaveEventClickListener(this));
            builder.setNegativeButton(getString(R.string.action_cancel), EventDismissListener.INSTANCE);
            deleteAllDialog = builder.create();
        }
        // Guards against a second show of a dialog that is already on screen, for example after a
        // fast double tap.
        if (!deleteAllDialog.isShowing()) {
            deleteAllDialog.show();
        }
    }

    @Override
    public void onValue(EventUiModel item) {
        Intent intent = new Intent(this, EventDetailActivity.class);
        // EventDetailActivity reads this back with getIntExtra(EXTRA_ID, DEFAULT_ID).
        intent.putExtra(EventDetailActivity.EXTRA_ID, item.id);
        startActivity(intent);
    }

    /**
     * Super is not called, so nothing is inflated into the options menu here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No help page exists for this screen.
        return true;
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_event);
    }
}
