/*
 * Opens the species picker screen when its view is clicked, started for a result so the chosen
 * species can come back to the update activity.
 */
package app.ui.animal.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;
import com.elteren.aim.presentation.herd.activity.SpeciesActivity;

public final class SpeciesPickerClickListener implements View.OnClickListener {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        UpdateAnimalActivity updateAnimalActivity = this.activity;
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateAnimalActivity, "this$0");
        // The activity itself serves as the Context for the Intent.
        Context context = updateAnimalActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The picker's result is delivered to this activity's onActivityResult, tagged with
        // request code 9878.
        updateAnimalActivity.startActivityForResult(new Intent(context, SpeciesActivity.class), 9878);
    }

    public SpeciesPickerClickListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
