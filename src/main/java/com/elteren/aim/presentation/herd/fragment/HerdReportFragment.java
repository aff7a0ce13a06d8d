/*
 * Lists a herd's reports with pull-to-refresh, using the same activity-scoped HerdViewModel as the
 * animal list. onViewCreated binds the list and empty view, subscribes a HerdReportObserver to
 * reportsState under the view lifecycle, and then requests the reports. A swipe requests them
 * again. Rows get a ReportListener, so selecting a report does nothing.
 */
package com.elteren.aim.presentation.herd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;

import app.base.ExpiredTokenFragment;
import app.herd.fragment.observer.HerdReportObserver;
import ui.presentation.owner.adapter.ReportAdapter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class HerdReportFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener {


	/**
	 * Scoped to the host activity's store and factory, so this fragment shares its HerdViewModel,
	 * and that model's state, with other fragments in the same activity.
	 */
	public final Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HerdViewModel.class), new Function0<ViewModelStore>() {
		@Override
		public ViewModelStore invoke() {
			ComponentActivity activity = requireActivity();
			ViewModelStore store = activity.getViewModelStore();
			return store;
		}
	}, new Function0<ViewModelProvider.Factory>() {
		@Override
		public ViewModelProvider.Factory invoke() {
			ComponentActivity activity = requireActivity();
			ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
			return factory;
		}
	});

	/**
	 * The listener is initialized before the adapter because field initializers run in declaration
	 * order.
	 */
	public final ReportListener reportListener = new ReportListener();
	public final ReportAdapter adapter = new ReportAdapter(reportListener);

	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefreshLayout;
	public EmptyView emptyView;
	public static final int INITIAL_VALUE = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	              Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_herd_report, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The casts rely on the layout's ids holding these widget types; a null from findViewById
		// fails at the setter calls below.
		View foundRecyclerView = view.findViewById(R.id.recycler_view);
		recyclerView = (RecyclerView) foundRecyclerView;

		View foundSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
		swipeRefreshLayout = (SwipeRefreshLayout) foundSwipeRefreshLayout;

		View foundEmptyView = view.findViewById(R.id.empty_report);
		emptyView = (EmptyView) foundEmptyView;

		RecyclerView recyclerView = this.recyclerView;
		recyclerView.setAdapter(adapter);
		SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
		swipeRefreshLayout.setOnRefreshListener(this);
		EmptyView emptyView = this.emptyView;
		String title = getString(R.string.empty_title_report);
		emptyView.setTitle(title);
		EmptyView messageEmptyView = this.emptyView;
		String message = getString(R.string.empty_message_report);
		messageEmptyView.setMessage(message);
		getViewModel().reportsState.observe(getViewLifecycleOwner(), new HerdReportObserver(this));
		// Reports load once per created view rather than on every resume, so after that only a
		// swipe fetches them again.
		getViewModel().fetchReports();
	}

	/**
	 * Returns the activity-scoped view model and requires the fragment to be attached.
	 */
	public final HerdViewModel getViewModel() {
		return (HerdViewModel) viewModelLazy.getValue();
	}

	@Override
	public void onRefresh() {
		// Repeats the fetch made in onViewCreated.
		getViewModel().fetchReports();
	}
}
