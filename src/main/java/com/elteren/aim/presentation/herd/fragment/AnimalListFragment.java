/*
 * Lists the animals of one herd, with pull-to-refresh and paging, and opens the animal screen on a
 * tap. The herd id comes from a HerdViewModel kept in the host activity's store, so this fragment
 * shares it with the activity. The list itself comes from a HerdAnimalViewModel kept in this
 * fragment's own store. onViewCreated binds the views, observes the animals through
 * AnimalListObserver and starts the first load. The first load and refresh call loadAnimals with
 * false, and load-more calls it with true.
 */
package com.elteren.aim.presentation.herd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ExpiredTokenFragment;
import app.base.adapter.BaseListAdapter;
import app.base.item.LoadMoreListener;
import app.base.item.ValueListener;
import app.herd.adapter.AnimalListAdapter;
import app.herd.fragment.observer.AnimalListObserver;
import app.herd.uimodel.AnimalUiModel;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.HerdAnimalViewModel;
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;
import com.elteren.aim.presentation.ui.widget.EmptyView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AnimalListFragment extends ExpiredTokenFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Declared before the adapter field because field initializers run in order. The adapter takes
     * this listener when it is built, so moving this below it would hand the adapter null.
     */
    public final ValueListener itemListener = new ValueListener() {
        @Override
        public void onValue(Object clicked) {
            AnimalUiModel item = (AnimalUiModel) clicked;
            Intrinsics.checkNotNullParameter(item, "item");
            Fragment fragment = AnimalListFragment.this;
            Context context = fragment.requireContext();
            String id = item.id;
            // Uses the same format as the search screen: identification, then the id in brackets,
            // then "/ " and the national code when that code is not blank, e.g. "A12 (7) / NL1".
            String identification = new StringBuilder().append(item.identification).append(" (").append(item.id).append(") ")
                    .append(!kotlin.text.StringsKt.isBlank(item.nationalCode) ? Intrinsics.stringPlus("/ ", item.nationalCode) : "").toString();
            // Read at click time from the activity-scoped HerdViewModel, so the herd current at
            // the tap is the one passed on.
            String herdId = ((HerdViewModel) AnimalListFragment.this.viewModel.getValue()).getHerdId();
            String description = item.sexType.label + ", " + item.age.label;
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // AnimalActivity.createIntent receives the same four values that the search screen
            // puts in its extras.
            fragment.startActivity(AnimalActivity.createIntent(context, id, herdId, identification, description));
        }
    };
    /**
     * Activity-scoped: kind 0 resolves the host activity's store, and the factory also comes from
     * that activity, so this fragment gets the same HerdViewModel instance as anything else using
     * that store. Both lookups call requireActivity, so the first read must happen while the
     * fragment is attached.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HerdViewModel.class), new FragmentViewModelStoreProvider(0, this), new FragmentViewModelFactoryProvider(this));
    /**
     * Assigned in the constructor, which runs after the field initializers above.
     */
    public final Lazy animalViewModel;
    public final AnimalListAdapter adapter = new AnimalListAdapter(this.itemListener);
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EmptyView emptyView;

    public AnimalListFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // Fragment-scoped: the owner producer returns this fragment, so kind 1 uses the fragment's
        // own store. No factory producer is given, so createViewModelLazy falls back to the
        // fragment's default factory.
        this.animalViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HerdAnimalViewModel.class), new FragmentViewModelStoreProvider(1, ownerProvider), null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.swipe_refresh_layout)");
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.empty_animal);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.empty_animal)");
        this.emptyView = (EmptyView) findViewById3;
        // Here the load-more listener is added before the adapter is attached, the reverse of the
        // search screen's order; both steps run before any data arrives.
        BaseListAdapter adapter = this.adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            adapter.addLoadMoreListener(recyclerView2, this);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(this.adapter);
                SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setOnRefreshListener(this);
                    EmptyView emptyView2 = this.emptyView;
                    if (emptyView2 != null) {
                        String title = getString(R.string.empty_title_animal);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.empty_title_animal)");
                        emptyView2.setTitle(title);
                        EmptyView emptyView3 = this.emptyView;
                        if (emptyView3 != null) {
                            String message = getString(R.string.empty_message_animal);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.empty_message_animal)");
                            emptyView3.setMessage(message);
                            // Observing with the view lifecycle owner removes the observer when
                            // this view is destroyed, so a recreated view does not keep an old
                            // observer on the same LiveData.
                            getAnimalViewModel().animals.observe(getViewLifecycleOwner(), new AnimalListObserver(this));
                            // Requests the first load every time the view is created, after the
                            // observer is registered, using the same false flag as onRefresh.
                            getAnimalViewModel().loadAnimals(getHerdId(), false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_animal_list, viewGroup, false);
    }

    public final HerdAnimalViewModel getAnimalViewModel() {
        return (HerdAnimalViewModel) this.animalViewModel.getValue();
    }

    /**
     * Requires the fragment to be attached, because the first read of the activity-scoped view
     * model goes through requireActivity.
     */
    public final String getHerdId() {
        return ((HerdViewModel) this.viewModel.getValue()).getHerdId();
    }

    /**
     * Called by the swipe refresh layout, and performs the same load as the first one in
     * onViewCreated.
     */
    @Override
    public void onRefresh() {
        getAnimalViewModel().loadAnimals(getHerdId(), false);
    }

    /**
     * Called through the adapter's load-more hook registered in onViewCreated; only the true flag
     * differs from a refresh.
     */
    @Override
    public void onLoadMore() {
        getAnimalViewModel().loadAnimals(getHerdId(), true);
    }
}
