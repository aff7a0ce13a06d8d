/*
 * Shows a herd's animals in a pull-to-refresh list, backed by a HerdViewModel that is shared
 * through the host activity. onCreateView inflates the layout. onViewCreated then binds the list,
 * empty view and cache ticker, and subscribes observers to the view model's animalsState and
 * isLoading. Animals are fetched each time the fragment resumes and on each swipe. Tapping a row
 * builds a title and subtitle from that row's model and opens the animal screen.
 */
package com.elteren.aim.presentation.herd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.TickerView;

import app.base.ExpiredTokenFragment;
import app.base.item.ValueListener;
import app.herd.adapter.AnimalListAdapter;
import app.herd.fragment.observer.CacheVisibilityObserver;
import app.herd.fragment.observer.HerdDetailObserver;
import app.herd.fragment.observer.RefreshClickListener;
import app.herd.uimodel.AnimalUiModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class HerdDetailFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener {


	/**
	 * The store and factory come from the host activity, not the fragment, so every fragment in
	 * that activity that uses this lazy gets the same HerdViewModel. The instance is resolved on
	 * the first getValue, and requireActivity throws if the fragment is not attached at that
	 * point.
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
	 * The adapter calls this with a row's item. The cast assumes each value is an AnimalUiModel
	 * and throws ClassCastException for anything else.
	 */
	public final ValueListener itemListener = new ValueListener() {
		@Override
		public void onValue(Object o) {
			AnimalUiModel item = (AnimalUiModel) o;


			Fragment fragment = HerdDetailFragment.this;
			Context context = fragment.requireContext();
			String animalId = item.id;

			StringBuilder titleBuilder = new StringBuilder();
			// For identification "A12", id "7" and nationalCode "NL1", the title becomes "A12 (7)
			// / NL1". With a blank national code it stays "A12 (7) ", including the trailing
			// space.
			titleBuilder.append(item.identification).append(" (").append(item.id).append(") ");
			if (!StringsKt.isBlank(item.nationalCode)) {
				titleBuilder.append("/ " + item.nationalCode);
			}
			String title = titleBuilder.toString();
			String token = getViewModel().getHerdId();
			// Joins the two labels with a comma and a space, for example "<sex label>, <age
			// label>".
			String subtitle = item.sexType.label + ", " + item.age.label;

			// Starts the animal screen with the herd id (the view model's token holds it).
			fragment.startActivity(AnimalActivity.createIntent(context, animalId, token, title, subtitle));
		}
	};

	/**
	 * Declared after itemListener because field initializers run in order; declared first, the
	 * adapter would receive null.
	 */
	public final AnimalListAdapter adapter = new AnimalListAdapter(itemListener);

	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefreshLayout;
	public EmptyView emptyView;
	public TickerView tickerCacheView;
	public static final int INITIAL_VALUE = 0;

	@Override
	public void onResume() {
		// marks the superclass callback as called
		super.onResume();
		// Refetches on every resume, so coming back from the animal screen reloads the list.
		getViewModel().fetchAnimals();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_herd_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The casts assume the layout's ids hold these widget types. An absent id yields null, and
		// the setter calls below then throw NullPointerException.
		View foundRecyclerView = view.findViewById(R.id.recycler_view);
		this.recyclerView = (RecyclerView) foundRecyclerView;
		View foundSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
		this.swipeRefreshLayout = (SwipeRefreshLayout) foundSwipeRefreshLayout;
		View foundEmptyView = view.findViewById(R.id.empty_animal);
		this.emptyView = (EmptyView) foundEmptyView;


		// The ticker's message is the message_cache resource parsed as HTML and set as a spannable
		// buffer, so its markup shows as styling.
		View foundTickerView = view.findViewById(R.id.ticker_cache_view);
		tickerCacheView = (TickerView) foundTickerView;


		RecyclerView recyclerView = this.recyclerView;
		recyclerView.setAdapter(adapter);
		SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
		swipeRefreshLayout.setOnRefreshListener(this);
		EmptyView emptyView = this.emptyView;
		String title = getString(R.string.empty_title_animal);

		emptyView.setTitle(title);
		EmptyView messageEmptyView = this.emptyView;
		String message = getString(R.string.empty_message_animal);
		messageEmptyView.setMessage(message);

		//CACHE VIEW
		tickerCacheView.setMessageWithType(Html.fromHtml(getResources().getString(R.string.message_cache)), TextView.BufferType.SPANNABLE);
		// The fragment itself is handed to this listener and to both observers below. Those
		// observers are tied to getViewLifecycleOwner, so they stop receiving updates once the
		// view is destroyed and are added again for each new view.
		tickerCacheView.setActionClickListener(new RefreshClickListener(this));
		//END CACHE VIEW


		getViewModel().animalsState.observe(getViewLifecycleOwner(), new HerdDetailObserver(this));


		//CACHE VIEW
		getViewModel().isLoading.observe(getViewLifecycleOwner(), new CacheVisibilityObserver(this));
		//END CACHE VIEW
	}


	/**
	 * Resolves viewModelLazy on first use, so it is only valid while the fragment is attached to
	 * an activity.
	 */
	public final HerdViewModel getViewModel() {
		return (HerdViewModel) viewModelLazy.getValue();
	}

	@Override
	public void onRefresh() {
		// A swipe fetches the same data as onResume.
		getViewModel().fetchAnimals();
	}
}
