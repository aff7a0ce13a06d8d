/*
 * Handles a refresh tap on the herd detail fragment. It marks the view model's animals state as
 * loading and then launches the updated-animals fetch in the view model's coroutine scope.
 */
package app.herd.fragment.observer;

import android.view.View;

import com.elteren.aim.presentation.herd.fragment.HerdDetailFragment;
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.herd.viewmodel.coroutine.FetchUpdatedAnimalsCoroutine;
import app.herd.viewmodel.coroutine.FetchUpdatedAnimalsCoroutine2;

public final class RefreshClickListener implements View.OnClickListener {
    public final HerdDetailFragment fragment;

    @Override
    public final void onClick(final View view) {
        HerdDetailFragment fragment = this.fragment;
        HerdViewModel viewModel = fragment.getViewModel();
        // Loading is set before the launch, so anything observing animalsState switches to its
        // loading display before the fetch begins.
        viewModel.animalsState.setValue(Resource.Loading.INSTANCE);
        CoroutineUtils.launch(viewModel.coroutineScope, null, new FetchUpdatedAnimalsCoroutine(viewModel), new FetchUpdatedAnimalsCoroutine2(viewModel, null), 1);
    }

    public RefreshClickListener(HerdDetailFragment fragment) {
        this.fragment = fragment;
    }
}
