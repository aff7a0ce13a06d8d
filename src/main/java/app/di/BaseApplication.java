package app.di;

import android.app.Application;

import com.elteren.aim.MainApplication;

/**
 * Application base that builds the app component lazily through componentProvider and injects
 * MainApplication before the rest of start-up runs.
 */
public abstract class BaseApplication extends Application
        implements j.a.b.b {

    public final j.a.a.c.c.d componentProvider =
            new j.a.a.c.c.d(
                    new j.a.a.c.c.e() {
                        @Override
                        public Object a() {
                            DaggerAppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
                            builder.applicationContextModule(new j.a.a.c.d.a(BaseApplication.this));
                            return builder.build2();
                        }
                    });

    @Override
    public final Object f() {
        return componentProvider.f();
    }

    @Override
    public void onCreate() {
        ((AppComponent2) componentProvider.f()).inject((MainApplication) this);
        super.onCreate();
    }
}
