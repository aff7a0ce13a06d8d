/*
 * Declares one member-injection method for MainApplication, which BaseApplication.onCreate calls.
 */
package app.di;

import com.elteren.aim.MainApplication;

public interface AppComponent2 {
  void inject(MainApplication application);
}
