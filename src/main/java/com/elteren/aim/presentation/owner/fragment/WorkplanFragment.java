/*
 * Shows the workplan list and reloads it. onCreateView only inflates the layout. onViewCreated
 * binds the views, attaches the adapter and registers this fragment as the swipe listener. It then
 * sets the empty-state texts, observes the view model's workplans with the view's lifecycle and
 * only then asks the view model to fetch. A swipe calls that same fetch again, and the view model
 * is reached only through getViewModel.
 */
package com.elteren.aim.presentation.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;

import app.base.ExpiredTokenFragment;
import app.herd.uimodel.WorkplanItem;
import ui.presentation.owner.adapter.WorkplanAdapter;
import ui.presentation.owner.listener.WorkplanObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The user's workplan (drawer destination nav_workplan): date headers, each followed by its
 * events; reloaded by a swipe.
 */
public final class WorkplanFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Scoped to this fragment, as HomeFragment's view model is.
   */
  public final Lazy viewModelLazy =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkplanViewModel.class),
          new ViewModelStoreProvider(new OwnerProvider(this)),
          null);

  /**
   * Created once per fragment instance, so it outlives a destroyed view and is attached again to
   * each new RecyclerView in onViewCreated.
   */
  public final WorkplanAdapter<WorkplanItem> adapter = new WorkplanAdapter<>();

  /**
   * Set in onViewCreated and null before it.
   */
  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public EmptyView emptyView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to container
    // itself; container only lets the root's layout params resolve.
    return inflater.inflate(R.layout.fragment_workplan, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
    this.emptyView = (EmptyView) view.findViewById(R.id.empty_view);
    recyclerView.setAdapter(adapter);
    swipeRefreshLayout.setOnRefreshListener(this);
    emptyView.setTitle(getString(R.string.empty_title_workplan));
    emptyView.setMessage(getString(R.string.empty_message_workplan));
    // Observing with the view's lifecycle ends the observer when the view is destroyed, so a
    // recreated view does not stack observers. Observing before the fetch means the fetch's result
    // reaches this view.
    getViewModel().workplans.observe(getViewLifecycleOwner(), new WorkplanObserver(this));
    getViewModel().fetchWorkplan();
  }

  public final WorkplanViewModel getViewModel() {
    // The first call creates or looks up the view model and later calls return that instance; the
    // cast holds because the lazy was built for WorkplanViewModel.
    return (WorkplanViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onRefresh() {
    getViewModel().fetchWorkplan();
  }
}
