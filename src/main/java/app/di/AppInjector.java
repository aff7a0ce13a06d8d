/*
 * Abstract class combining AppComponent2 injection with Hilt's retained-component builder entry
 * point; it declares nothing else.
 */
package app.di;

public abstract class AppInjector implements AppComponent2 , dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent  {
}
