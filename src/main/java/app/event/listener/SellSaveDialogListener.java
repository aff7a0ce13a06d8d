/*
 * Handles the save button of the sell failure dialog. It launches a save of the held sell model in
 * the view model's coroutine scope, stamped with the current time as formatted by CoroutineUtils.
 */
package app.event.listener;

import android.content.DialogInterface;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SellSave;
import app.event.coroutine.SellSaveCoroutine;

import com.elteren.aim.data.repository.data.EventSellModel;
import com.elteren.aim.presentation.event.activity.SellAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.SellViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SellSaveDialogListener implements DialogInterface.OnClickListener {

    public final SellAnimalActivity activity;

    public SellSaveDialogListener(SellAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        SellAnimalActivity activity = this.activity;
        int defaultValue = SellAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventSellModel eventSellModel = activity.sellModel;
        // With no held model, for example after a successful sale has cleared it, the click does
        // nothing.
        if (eventSellModel != null) {
            SellViewModel viewModel = activity.getViewModel();
            // The date is taken at the moment of the click, not when the sale was first attempted.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(eventSellModel, "model");
            // The work runs in viewModel.coroutineScope; SellSave carries the view model, date and
            // model, and SellSaveCoroutine receives the view model.
            CoroutineUtils.launchCoroutine$default(
                    viewModel.coroutineScope, null, new SellSave(viewModel,
                                                                             date,
                                                                             eventSellModel
                    ),
                    new SellSaveCoroutine(viewModel, null), 1
            );
        }
    }
}
