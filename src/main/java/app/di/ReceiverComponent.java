/*
 * Abstract class joining Hilt's view-model component type with the view-model factories entry
 * point.
 */
package app.di;

public abstract  class ReceiverComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,dagger.hilt.internal.GeneratedComponent,dagger.hilt.android.components.ViewModelComponent{

}
