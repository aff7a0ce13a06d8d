/*
 * Runs member injection for an activity the first time its context becomes available, by asking
 * the activity's generated component to attach to it.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        BaseInjectActivity activity = this.activity;
        // The injected flag keeps injection to at most once, even if the context becomes available
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityAware) activity.generatedComponent()).attachTo((BaseMainActivity) activity);
        }
    }

    public ActivityInjectListener(BaseInjectActivity activity) {
        this.activity = activity;
    }
}
