/*
 * Holds the application-wide Hilt component and injects the application into it at startup.
 * componentProvider builds the component through AppComponent.builder, with an
 * ApplicationContextModule wrapping this application, and generatedComponent exposes it.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.elteren.aim.MainApplication;

public abstract class BaseApplication extends Application
        implements GeneratedComponentManager<Object> {

    /**
     * Hilt's manager calls this supplier when the component is first requested and returns that
     * same instance on later requests.
     */
    public final ApplicationComponentManager componentProvider =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            AppComponent.AppComponentBuilder builder = AppComponent.builder();
                            builder.applicationContextModule(new ApplicationContextModule(BaseApplication.this));
                            return builder.build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentProvider.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppComponent2) componentProvider.generatedComponent()).inject((MainApplication) this);
        // Injection runs first so injected fields are ready before super.onCreate. The cast above
        // assumes this object is a MainApplication and throws ClassCastException otherwise.
        super.onCreate();
    }
}
