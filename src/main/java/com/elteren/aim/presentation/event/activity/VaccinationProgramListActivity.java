/*
 * Shows a searchable list of vaccination programs and returns the chosen one to the screen that
 * launched it. The base list class calls loadItems with the search term, the view model runs the
 * search, and the searchResults LiveData observed from onCreate delivers the matches. Selecting an
 * item writes the program's id and name into a result intent and finishes the activity.
 */
package com.elteren.aim.presentation.event.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.base.BaseListActivity;
import app.base.ListItem;
import app.event.listener.VaccinationProgramObserver;
import app.herd.uimodel.VaccineProgramUiModel;

import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramListViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VaccinationProgramListActivity extends BaseListActivity {
    
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept in this activity's ViewModelStore, so the view model and its search state survive
     * configuration changes.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VaccinationProgramListViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    
    @java.lang.Override()
    public void onLoadMore() {
    }
    
    @java.lang.Override()
    public void onItemSelected(@org.jetbrains.annotations.NotNull()
    ListItem item) {
        // Assumes every item in this list is a VaccineProgramUiModel; any other ListItem type
        // throws ClassCastException at this cast.
        VaccineProgramUiModel program = (VaccineProgramUiModel) item;
        Intent intent = new Intent();
        // VaccinationProgramActivity reads these two keys in onActivityResult, and -1 is
        // RESULT_OK, the only result code that side accepts.
        intent.putExtra("program_id", program.id);
        intent.putExtra("program_name", program.program);
        setResult(-1, intent);
        finish();
    }
    
    /**
     * The page number is not passed on, so each call searches by term alone; onLoadMore likewise
     * does nothing.
     */
    @java.lang.Override()
    public void loadItems(@org.jetbrains.annotations.NotNull()
    java.lang.String term, int page) {
        ((VaccinationProgramListViewModel) viewModelDelegate.getValue()).search(term);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The base list screen is set up first, then the results observer is registered with this
        // activity as lifecycle owner.
        super.onCreate(savedInstanceState);
        ((androidx.lifecycle.LiveData) ((VaccinationProgramListViewModel) viewModelDelegate.getValue()).searchResults).observe(this, new VaccinationProgramObserver(this));
    }
    
    private final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final ComponentActivity activity;
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
        
        public ViewModelStoreProvider(@org.jetbrains.annotations.NotNull()
        ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
    
    private final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final ComponentActivity activity;
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
        
        public DefaultViewModelFactoryProvider(@org.jetbrains.annotations.NotNull()
        ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
