/*
 * A home list of herds with paging, pull-to-refresh and location-aware loading. A LocationManager
 * created in onCreateView supplies the permission state and the location string, with this
 * fragment registered as its listener. onViewCreated binds the views and shows the location ticker
 * only when permission is missing. It also wires the ticker actions and empty-state texts,
 * observes the view model's herds and loading data, and fetches page 1. The first fetch, load-more
 * and refresh all call fetchHerds with the page and the current location; refresh first resets the
 * page to 1. Permission results are forwarded to the LocationManager, and the outcome arrives in
 * onLocationGranted or onLocationDenied.
 */
package com.elteren.aim.presentation.owner.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.HerdActivity;
import com.elteren.aim.presentation.owner.viewmodel.HomeViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;
import com.elteren.aim.presentation.ui.widget.TickerView;

import app.base.ExpiredTokenFragment;
import app.base.adapter.BaseListAdapter;
import app.base.item.LoadMoreListener;
import app.base.item.ValueListener;
import app.util.permission.LocationManager;
import app.herd.uimodel.HerdUiModel;
import ui.presentation.owner.adapter.HerdAdapter;
import ui.presentation.owner.listener.HomeFragmentObserver;
import ui.presentation.owner.listener.LoadMoreClickListener;
import ui.presentation.owner.listener.LocationClickListener;
import ui.presentation.owner.listener.RefreshClickListener;
import ui.presentation.owner.listener.TickerVisibilityObserver;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeFragment extends ExpiredTokenFragment implements ValueListener,
    LoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    LocationManager.LocationListener {

  /**
   * Page numbers start at this index plus one, so the first fetch asks for page 1.
   */
  public static final int INITIAL_PAGE_INDEX = 0;

  /**
   * The store comes through ViewModelStoreProvider wrapping OwnerProvider, so the view model lives
   * in this fragment's own store; the null factory producer makes the fragment's default factory
   * build it.
   */
  public final Lazy viewModelLazy =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
          new ViewModelStoreProvider(new OwnerProvider(this)),
          null);

  /**
   * The adapter is given this fragment, which implements both ValueListener and LoadMoreListener.
   */
  public HerdAdapter adapter = new HerdAdapter(this);

  /**
   * Read by every fetch and by hideRefreshing; onRefresh resets it to 1, and nothing in this class
   * increases it.
   */
  public int page = INITIAL_PAGE_INDEX + 1;

  public RecyclerView recyclerView;
  public SwipeRefreshLayout swipeRefreshLayout;
  public EmptyView emptyView;
  public TickerView tickerView;
  public TickerView tickerCacheView;

  /**
   * Created in onCreateView; any access before that throws through the uninitialized-property
   * checks.
   */
  public LocationManager locationManager;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // It is created here, before onViewCreated, because the permission check and the first fetch
    // there both need it.
    locationManager = new LocationManager(activity, this);
    // Passing false leaves attaching the view to the container, as the fragment framework expects.
    return inflater.inflate(R.layout.fragment_herd_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    View findViewById = view.findViewById(R.id.recycler_view);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
    this.recyclerView = (RecyclerView) findViewById;
    View findViewById_1 = view.findViewById(R.id.swipe_refresh_layout);
    Intrinsics.checkNotNullExpressionValue(findViewById_1, "view.findViewById(R.id.swipe_refresh_layout)");
    this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById_1;
    View findViewById_2 = view.findViewById(R.id.empty_view);
    Intrinsics.checkNotNullExpressionValue(findViewById_2, "view.findViewById(R.id.empty_view)");
    this.emptyView = (EmptyView) findViewById_2;
    View findViewById_3 = view.findViewById(R.id.ticker_view);
    Intrinsics.checkNotNullExpressionValue(findViewById_3, "view.findViewById(R.id.ticker_view)");
    this.tickerView = (TickerView) findViewById_3;
    View findViewById_4 = view.findViewById(R.id.ticker_cache_view);
    Intrinsics.checkNotNullExpressionValue(findViewById_4, "view.findViewById(R.id.ticker_cache_view)");
    this.tickerCacheView = (TickerView) findViewById_4;

    RecyclerView recyclerView_ = recyclerView;
    if (recyclerView_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    recyclerView_.setAdapter(adapter);
    BaseListAdapter adapter_1 = adapter;
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // Registers this fragment with the adapter for this list, so the adapter can call onLoadMore
    // to request the next page.
    adapter_1.addLoadMoreListener(recyclerView, this);
    SwipeRefreshLayout swipeRefreshLayout_ = swipeRefreshLayout;
    if (swipeRefreshLayout_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
      throw null;
    }
    // A pull gesture on the layout calls onRefresh.
    swipeRefreshLayout_.setOnRefreshListener(this);

    TickerView tickerView_ = tickerView;
    if (tickerView_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerView");
      throw null;
    }
    LocationManager locationManager_ = locationManager;
    if (locationManager_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("locationManager");
      throw null;
    }
    // The location ticker is visible only while location permission has not been granted.
    tickerView_.setVisibility(locationManager_.isPermissionGranted() ? View.GONE : View.VISIBLE);
    TickerView tickerView = this.tickerView;
    if (tickerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerView");
      throw null;
    }
    // Both ticker messages come from HTML string resources and are shown as spannable text.
    Spanned fromHtml = Html.fromHtml(getResources().getString(R.string.message_location));
    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(resources.getSt\u2026string.message_location))");
    tickerView.setMessageWithType(fromHtml, TextView.BufferType.SPANNABLE);
    TickerView tickerView_1 = this.tickerView;
    if (tickerView_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerView");
      throw null;
    }
    // The location ticker's action button goes to LocationClickListener.
    tickerView_1.setActionClickListener(new LocationClickListener(this));

    TickerView tickerCacheView_ = tickerCacheView;
    if (tickerCacheView_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerCacheView");
      throw null;
    }
    Spanned fromHtml_ = Html.fromHtml(getResources().getString(R.string.message_cache));
    Intrinsics.checkNotNullExpressionValue(fromHtml_, "fromHtml(resources.getSt\u2026(R.string.message_cache))");
    tickerCacheView_.setMessageWithType(fromHtml_, TextView.BufferType.SPANNABLE);
    TickerView tickerCacheView = this.tickerCacheView;
    if (tickerCacheView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerCacheView");
      throw null;
    }
    // The cache ticker's action button goes to LoadMoreClickListener, which holds this fragment.
    tickerCacheView.setActionClickListener(new LoadMoreClickListener(this));

    EmptyView emptyView_ = emptyView;
    if (emptyView_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emptyView");
      throw null;
    }
    String title = getString(R.string.empty_title_herd);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.empty_title_herd)");
    emptyView_.setTitle(title);

    EmptyView emptyView = this.emptyView;
    if (emptyView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emptyView");
      throw null;
    }
    String message = getString(R.string.empty_message_herd);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.empty_message_herd)");
    emptyView.setMessage(message);

    // Observing with the view's lifecycle owner removes these observers when the view is
    // destroyed, so a recreated view does not add a second set.
    getViewModel().herds.observe(getViewLifecycleOwner(), new HomeFragmentObserver(this));
    getViewModel().loading.observe(getViewLifecycleOwner(), new TickerVisibilityObserver(this));
    // The first load; page is 1 at this point unless it was changed earlier.
    getViewModel().fetchHerds(page, getLocation());
  }

  public final String getLocation() {
    LocationManager locationManager_ = locationManager;
    if (locationManager_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("locationManager");
      throw null;
    }
    // Returns whatever location string the manager reports; it is passed to fetchHerds unchanged.
    return locationManager_.getLocation();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    LocationManager locationManager_ = locationManager;
    if (locationManager_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("locationManager");
      throw null;
    }
    // Forwarding the result lets the manager decide between onLocationGranted and
    // onLocationDenied.
    locationManager_.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onLocationGranted() {
    TickerView tickerView_ = tickerView;
    if (tickerView_ == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tickerView");
      throw null;
    }
    // Hides the ticker because permission now exists, then shows a long Snackbar (length 0 is
    // LENGTH_LONG) whose Yes action goes to RefreshClickListener.
    tickerView_.setVisibility(View.GONE);
    Snackbar snackbar = Snackbar.make(requireView(), getString(R.string.location_granted_message), 0);
    snackbar.setAction(getString(R.string.action_yes), new RefreshClickListener(this));
    snackbar.show();
  }

  @Override
  public void onLocationDenied() {
    // Only a long Snackbar is shown; the ticker keeps its current visibility.
    Snackbar.make(requireView(), getString(R.string.location_denied_message), 0).show();
  }

  public final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onRefresh() {
    // Resets the page before fetching; for example, a refresh while on page 3 sets page to 1 and
    // calls fetchHerds(1, location).
    int i = INITIAL_PAGE_INDEX + 1;
    this.page = i;
    getViewModel().fetchHerds(i, getLocation());
  }

  @Override
  public void onLoadMore() {
    // Unlike onRefresh, this keeps page as it is and fetches with the current location.
    getViewModel().fetchHerds(page, getLocation());
  }

  @Override
  public void onResume() {
    super.onResume();
    // The direct field check skips the update when tickerView was never bound, instead of
    // throwing. Rechecking on resume picks up a permission that changed while the fragment was in
    // the background.
    if (tickerView != null) {
      LocationManager locationManager_ = locationManager;
      if (locationManager_ == null) {
        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        throw null;
      }
      tickerView.setVisibility(locationManager_.isPermissionGranted() ? View.GONE : View.VISIBLE);
    }
  }

  public final void hideRefreshing() {
    // Only first-page loads stop the swipe indicator, in line with refresh always restarting at
    // page 1.
    if (page == 1) {
      SwipeRefreshLayout swipeRefreshLayout_ = swipeRefreshLayout;
      if (swipeRefreshLayout_ == null) {
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        throw null;
      }
      swipeRefreshLayout_.setRefreshing(false);
    }
  }

  @Override
  public void onValue(Object o) {
    // The cast assumes the adapter delivers HerdUiModel items; the intent carries the herd's id,
    // name and location label.
    HerdUiModel it = (HerdUiModel) o;
    Intrinsics.checkNotNullParameter(it, "item");
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    startActivity(HerdActivity.createIntent(context, it.id, it.name, it.location.label));
  }
}
