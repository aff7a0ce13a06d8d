/*
 * Shows one animal's details in a fragment that shares the activity-scoped AnimalViewModel.
 * onCreateView inflates the layout, and onViewCreated binds the text and image views. It then
 * attaches two observers, one on the animal state and one on the from-cache flag, and each is
 * given this fragment. A launcher for a started activity's result is also registered, and it hands
 * results to its own observer.
 */
package com.elteren.aim.presentation.animal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import i.d.a.j.a.listener.AnimalDetailObserver;
import i.d.a.j.a.listener.AnimalResultObserver;
import i.d.a.j.a.listener.TickerVisibilityObserver;
import app.base.ExpiredTokenFragment;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel;
import com.elteren.aim.presentation.ui.widget.TickerView;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AnimalDetailFragment extends ExpiredTokenFragment {
    /**
     * The store and factory come from the host activity, so every fragment of that activity that
     * asks this way gets the same AnimalViewModel instance. It is built on the first getValue
     * call, not when the fragment is constructed.
     */
    public final Lazy<AnimalViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(AnimalViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory());

    public TickerView tickerView;

    public AppCompatImageView profileImage;

    public AppCompatTextView identificationText;

    public AppCompatTextView speciesAgeText;

    public AppCompatTextView sexText;

    public AppCompatTextView birthText;

    public AppCompatTextView nationalCodeText;

    public AppCompatImageView editButton;

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires. Each returned result goes to
     * AnimalResultObserver.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new AnimalResultObserver(this));

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These fields stay null until this method runs and are reassigned each time the view is
        // recreated. They are bound before the observers below are added, because each observer
        // receives this fragment.
        tickerView = view.findViewById(R.id.ticker_view);
        profileImage = view.findViewById(R.id.img_profile);
        identificationText = view.findViewById(R.id.tv_identification);
        speciesAgeText = view.findViewById(R.id.tv_species_age);
        sexText = view.findViewById(R.id.tv_sex);
        birthText = view.findViewById(R.id.tv_birth);
        nationalCodeText = view.findViewById(R.id.tv_national_code);
        editButton = view.findViewById(R.id.btn_edit);

        /* observers */
        getViewModel().animalState.observe(getViewLifecycleOwner(), new AnimalDetailObserver(this));
        // Both observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and a recreated view does not collect duplicate observers.
        getViewModel().fromCache.observe(getViewLifecycleOwner(), new TickerVisibilityObserver(this));
    }

    /*
      @instance view model
     */
    public final AnimalViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_animal_detail, container, false);
    }

}
