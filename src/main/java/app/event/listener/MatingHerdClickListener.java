/*
 * Opens the detail screen for the herd already chosen on MatingAnimalActivity, or tells the user a
 * herd is required when none is set.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;
import com.elteren.aim.presentation.event.activity.SimpleHerdDetailActivity;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MatingHerdClickListener implements View.OnClickListener {

    public final MatingAnimalActivity activity;

    public MatingHerdClickListener(MatingAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String herdId;
        MatingAnimalActivity this$0 = this.activity;
        final int DEFAULT_INDEX = MatingAnimalActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        herdId = this$0.herdId;
        // isBlank treats empty and whitespace-only ids as missing, so an id of "  " shows the
        // message_require_herd Snackbar instead of opening the detail screen.
        if (herdId == null || StringsKt.isBlank(herdId)) {
            String string = this$0.getString(R.string.message_require_herd);
            Snackbar.make(CoroutineUtils.getRootView(this$0), string, 0).show();
        } else {
            String detailHerdId = this$0.herdId;
            if (detailHerdId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("herdId");
                throw null;
            }
            // The id goes to SimpleHerdDetailActivity under the "herd_id" extra; its result
            // returns to the activity's onActivityResult with request code 8874.
            Intent intent = new Intent(this$0, SimpleHerdDetailActivity.class);
            intent.putExtra("herd_id", detailHerdId);
            this$0.startActivityForResult(intent, 8874);
        }
    }
}
