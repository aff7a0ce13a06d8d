/*
 * Shows one stored event and lets the user delete it. The event id comes from the EXTRA_ID int
 * extra that EventActivity sets. onCreate binds the text views and buttons, attaches observers to
 * the view model's four LiveData fields, wires the delete button, and launches the fetch for that
 * id. Every observer and listener is built with this activity. updateLoading shows or hides one
 * loading dialog fragment that is created on first use.
 */
package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;

import app.base.BaseMainActivity;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine2.GetEventByIdCoroutine;
import app.event.coroutine2.GetEventByIdLambda;
import app.presentation.owner.listeners.AnimalDetailObserver;
import app.presentation.owner.listeners.EventDetailDeleteClickListener;
import app.presentation.owner.listeners.EventDetailFinishObserver;
import app.presentation.owner.listeners.EventDetailObserver;
import app.presentation.owner.listeners.EventDetailStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * One event saved on the device: its date, name, content and animal. It can be sent now or
 * deleted.
 */
public final class EventDetailActivity extends BaseMainActivity {
    /**
     * Fallback id used when the intent carries no EXTRA_ID.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Key shared with EventActivity, which writes the id under this name.
     */
    public static final String EXTRA_ID = "id";

    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(EventDetailViewModel.class),
            new StoreProvider(this),
            new FactoryProvider(this));

    /**
     * Starts at DEFAULT_ID and is replaced in onCreate, before the fetch is launched with it.
     */
    public int eventId = DEFAULT_ID;
    public AppCompatTextView tvDate;
    public AppCompatTextView tvEventName;
    public AppCompatTextView tvContent;
    public AppCompatTextView tvAnimal;
    public AppCompatButton btnSend;
    public AppCompatButton btnDelete;
    public AlertDialog deleteAllDialog;
    public LoadingDialogFragment loadingDialogFragment;

    public final EventDetailViewModel getViewModel() {
        return (EventDetailViewModel) viewModel.getValue();
    }

    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    public final void updateLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                // DialogFragment.show throws for an added fragment, so repeated true calls show
                // the dialog only once.
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            // Only an added fragment is dismissed, so a false call with no dialog on screen does
            // nothing.
            getLoadingDialogFragment().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Example: an intent without "id" gives eventId 0, and that 0 is what
        // GetEventByIdCoroutine is built with.
        this.eventId = getIntent().getIntExtra(EXTRA_ID, DEFAULT_ID);
        this.tvDate = (AppCompatTextView) findViewById(R.id.tv_date);
        this.tvEventName = (AppCompatTextView) findViewById(R.id.tv_event_name);
        this.tvContent = (AppCompatTextView) findViewById(R.id.tv_content);
        this.tvAnimal = (AppCompatTextView) findViewById(R.id.tv_animal);
        this.btnSend = (AppCompatButton) findViewById(R.id.btn_send);
        this.btnDelete = (AppCompatButton) findViewById(R.id.btn_delete);
        EventDetailViewModel model = getViewModel();
        // The four observers use this activity as lifecycle owner. Each receives the latest value
        // of its LiveData once the screen starts, so the order relative to the launch below does
        // not lose a result.
        model.detailState.observe(this, new EventDetailObserver(this));
        model.actionState.observe(this, new AnimalDetailObserver(this));
        model.sendEventState.observe(this, new EventDetailStateObserver(this));
        model.isLoading.observe(this, new EventDetailFinishObserver(this));
        // The listener is built with this activity, so it can reach eventId, the dialog fields and
        // updateLoading.
        btnDelete.setOnClickListener(new EventDetailDeleteClickListener(this));
        // Uses the eventId read from the intent above, so that read has to come first.
        CoroutineUtils.launchSafely(model.coroutineScope, null, new GetEventByIdCoroutine(model, eventId),
                new GetEventByIdLambda(null), 1);
    }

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
        return getString(R.string.menu_event_detail);
    }
}
