package app.base;

import h.m.b.s;

public class ExpiredTokenFragment extends HiltFragment {

    /**
     * Shows the expired token dialog when the hosting activity is a {@link BaseMainActivity}.
     */
    public final void onTokenExpired() {
        // Does nothing when hosted by an activity that is not a BaseMainActivity.
        s activity = y0();
        if (activity instanceof BaseMainActivity) {
            BaseMainActivity baseMainActivity = (BaseMainActivity) activity;
            baseMainActivity.showExpiredTokenDialog();
        }
    }
}
