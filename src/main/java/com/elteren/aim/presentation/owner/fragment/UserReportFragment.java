/*
 * Shows the user's reports in a list with pull-to-refresh. onCreateView inflates the layout.
 * onViewCreated binds the views, sets the adapter and empty texts, observes reports and asks for a
 * first fetch. Each swipe calls the same fetchReports again.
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
import com.elteren.aim.presentation.herd.fragment.ReportListener;
import com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;

import app.base.ExpiredTokenFragment;
import ui.presentation.owner.adapter.ReportAdapter;
import ui.presentation.owner.listener.UserReportObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The user's reports (drawer destination nav_user_report), reloaded by a swipe.
 */
public final class UserReportFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Scoped to this fragment, as HomeFragment's view model is.
   */
  public final Lazy viewModelLazy =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserReportViewModel.class),
          new ViewModelStoreProvider(new OwnerProvider(this)),
          null);

  /**
   * Created once per fragment instance, so it outlives view recreation and is attached again to
   * each new RecyclerView.
   */
  public final ReportAdapter adapter = new ReportAdapter(new ReportListener());

  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public EmptyView emptyView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_user_report, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
    this.emptyView = (EmptyView) view.findViewById(R.id.empty_view);
    recyclerView.setAdapter(adapter);
    // This fragment is the refresh listener, so a swipe arrives at onRefresh.
    swipeRefreshLayout.setOnRefreshListener(this);
    emptyView.setTitle(getString(R.string.empty_title_user_report));
    emptyView.setMessage(getString(R.string.empty_message_user_report));
    // The view lifecycle owner removes this observer when the view is destroyed, so a recreated
    // view does not end up with two observers on reports.
    getViewModel().reports.observe(getViewLifecycleOwner(), new UserReportObserver(this));
    // Runs each time the view is created, so returning from the back stack fetches the reports
    // again.
    getViewModel().fetchReports();
  }

  public final UserReportViewModel getViewModel() {
    return (UserReportViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onRefresh() {
    // Same call as the first load, so a swipe reloads the whole list.
    getViewModel().fetchReports();
  }
}
