/*
 * Handles the save button of a dialog on the weight screen. It launches a save of the held weight
 * model in the weight view model's coroutine scope, dated with the current time as formatted by
 * CoroutineUtils.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventWeightModel;
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SaveWeight;
import app.event.coroutine.WeightSaveCoroutine;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WeightSaveDialogListener implements DialogInterface.OnClickListener {

    public final WeightAnimalActivity activity;

    public WeightSaveDialogListener(WeightAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        WeightAnimalActivity activity = this.activity;
        int defaultValue = WeightAnimalActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        EventWeightModel eventWeightModel = activity.weightModel;

        // With no weight model held there is nothing to save, so the click is a no-op.
        if (eventWeightModel != null) {
            WeightViewModel viewModel = activity.getViewModel();
            // The timestamp comes from the moment of the click, not from when the weight was first
            // entered.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(eventWeightModel, "model");
            // SaveWeight receives the view model, date and model, and WeightSaveCoroutine receives
            // the view model; both go to the launch helper together with the view model's scope.
            CoroutineUtils.launchCoroutine$default(
                    viewModel.coroutineScope, null, new SaveWeight(viewModel,
                                                                               date, eventWeightModel

                    ),
                    new WeightSaveCoroutine(viewModel, null), 1
            );
        }
    }
}
