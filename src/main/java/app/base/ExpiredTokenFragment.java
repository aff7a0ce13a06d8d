package app.base;

import androidx.fragment.app.FragmentActivity;

public class ExpiredTokenFragment extends HiltFragment {

    /**
     * Shows the expired token dialog when the hosting activity is a {@link BaseMainActivity}.
     */
    public final void onTokenExpired() {
        // Does nothing when hosted by an activity that is not a BaseMainActivity.
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseMainActivity) {
            BaseMainActivity baseMainActivity = (BaseMainActivity) activity;
            baseMainActivity.showExpiredTokenDialog();
        }
    }
}
