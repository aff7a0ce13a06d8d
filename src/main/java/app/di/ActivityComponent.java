/*
 * Abstract class joining Hilt's activity-retained component type with the activity-builder and
 * retained-lifecycle entry points; it adds no members.
 */
package app.di;

public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,dagger.hilt.internal.GeneratedComponent  {

}
