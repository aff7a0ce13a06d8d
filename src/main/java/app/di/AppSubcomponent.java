/*
 * Abstract class joining MainActivityAware and LoginInjector with Hilt's activity component type
 * and its view-model factory and fragment-builder entry points.
 */
package app.di;

import app.base.MainActivityAware;
import app.presentation.owner.listeners.LoginInjector;

 public abstract class AppSubcomponent implements MainActivityAware ,LoginInjector,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,dagger.hilt.internal.GeneratedComponent,dagger.hilt.android.components.ActivityComponent {

}
