/*
 * On a dialog button click, launches a save of the size screen's pending model in the view model's
 * coroutine scope, rather than the plain send that SizeConfirmListener uses. If no model is
 * pending, nothing is launched.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.SizeViewModel;

import app.event.coroutine.FailureCheckKt;
import app.event.coroutine.SaveSizeCoroutine;
import app.event.coroutine.SizeSaveCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class SizeDateConfirmListener implements DialogInterface.OnClickListener {
    public final SizeAnimalActivity activity;

    public SizeDateConfirmListener(SizeAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SizeAnimalActivity activity = this.activity;
        int code = SizeAnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventSizeModel it = activity.sizeModel;
        if (it != null) {
            SizeViewModel viewModel = activity.getViewModel();
            // saves the pending size event stamped with the current date
            String date = FailureCheckKt.formatDate(System.currentTimeMillis());
            // SaveSizeCoroutine receives the view model, the formatted date and the pending model.
            // SizeSaveCoroutine receives only the view model.
            FailureCheckKt.launchSafely$default(
                    viewModel.coroutineScope,
                    null,
                    new SaveSizeCoroutine(viewModel, date, it, null),
                    new SizeSaveCoroutine(viewModel, null),
                    1
            );
        }
    }
}
