/*
 * Lists an animal's event history in a swipe-to-refresh RecyclerView backed by the activity-scoped
 * AnimalViewModel. Each time the view is created, it binds the views, wires the adapter and
 * refresh listener, fills the empty view's texts, observes historyState and asks the view model to
 * fetch the history. A swipe repeats that fetch, and tapping an item opens AnimalEventActivity
 * with that event's id.
 */
package com.elteren.aim.presentation.animal.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import i.d.a.j.a.adapter.HistoryAdapter;
import i.d.a.j.a.listener.AnimalHistoryObserver;
import app.base.ExpiredTokenFragment;
import app.base.item.ValueListener;
import app.herd.uimodel.AnimalEventHistoryUiModel;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalEventActivity;
import com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AnimalHistoryFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener {

  public final Lazy<AnimalViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
    Reflection.getOrCreateKotlinClass(AnimalViewModel.class),
    () -> requireActivity().getViewModelStore(),
    () -> requireActivity().getDefaultViewModelProviderFactory());

  /**
   * Created with the fragment, not with its view, so the same listener and adapter are reused and
   * reattached in onViewCreated when the view is recreated.
   */
  public final ItemClickListener itemListener = new ItemClickListener();
  public final HistoryAdapter adapter = new HistoryAdapter(itemListener);

  public RecyclerView recyclerView;

  public SwipeRefreshLayout swipeRefreshLayout;

  public EmptyView emptyView;

  public static final int DEFAULT_VALUE = 0;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    recyclerView = view.findViewById(R.id.recycler_view);
    swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
    emptyView = view.findViewById(R.id.empty_report);

    /* assign adapter to RecyclerView */
    recyclerView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(this);

    // Texts are set on every view creation because findViewById returns a new EmptyView each time
    // the layout is inflated.
    emptyView.setTitle(getString(R.string.empty_title_animal_history));
    emptyView.setMessage(getString(R.string.empty_message_animal_history));

    /* observers */
    getViewModel().historyState.observe(getViewLifecycleOwner(), new AnimalHistoryObserver(this));

    /* fetch history */
    getViewModel().fetchAnimalHistory();
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_animal_history, container, false);
  }

  /*
   * @instance view model
   */
  public final AnimalViewModel getViewModel() {
    return viewModelLazy.getValue();
  }

  /**
   * An inner, non-static class, so it can call requireContext and startActivity on the enclosing
   * fragment. requireContext throws IllegalStateException if a tap arrives while the fragment is
   * not attached.
   */
  private final class ItemClickListener implements ValueListener<AnimalEventHistoryUiModel> {
    @Override
    public void onValue(AnimalEventHistoryUiModel item) {
      Context context = requireContext();
      Intent intent = new Intent(context, AnimalEventActivity.class);
      // The id is sent under the key "event_id", and the receiving activity has to read it under
      // that same key.
      intent.putExtra("event_id", item.eventId);
      startActivity(intent);
    }
  }

  @Override
  public void onRefresh() {
    // Runs the same fetch as the initial load in onViewCreated, and its results reach the screen
    // through the historyState observer registered there.
    getViewModel().fetchAnimalHistory();
  }

}
