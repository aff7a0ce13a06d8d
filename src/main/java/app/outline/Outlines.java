package app.outline;

import androidx.lifecycle.MutableLiveData;

import app.domain.resource.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts a failure to a screen's state; the mask is Kotlin's default-argument mask, whose bit 1
 * means "no retry".
 */
public final class Outlines {
    private Outlines() {
    }

    /**
     * mask 2 or 3 gives a failure with a null retry; mask 0 or 1 keeps onRetry. setValue must run
     * on the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void postError(Throwable error, Function0<Unit> onRetry, int mask, MutableLiveData state) {
        state.setValue(new Resource.Fail(error, (mask & 2) != 0 ? null : onRetry));
    }
}
