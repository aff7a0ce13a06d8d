/*
 * Abstract class joining FragmentInjector with Hilt's fragment component type and its fragment
 * view-model factory entry point.
 */
package app.di;

import app.base.FragmentInjector;

 public abstract class ServiceComponent implements FragmentInjector,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,dagger.hilt.internal.GeneratedComponent,dagger.hilt.android.components.FragmentComponent {

}
