/*
 * Reacts to a spinner selection on the animal registration screen by toggling the activity's age
 * input. Choosing the final entry of the activity's ageUnits array empties and disables the field,
 * and any other entry re-enables it.
 */
package app.herd.activity.observer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgeUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RegisterAnimalActivity activity;

    public AgeUnitSelectedListener(final RegisterAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        RegisterAnimalActivity activity = this.activity;
        final String[] ageUnits = activity.ageUnits;
        // Both ageUnits and etAge must be assigned before the spinner fires; an unset field throws
        // with its property name instead of a plain null pointer.
        if (ageUnits == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageUnits");
            throw null;
        }
        // Selecting the last age unit clears and disables the age field.
        final boolean isLastUnit = position == ageUnits.length - 1;
        if (isLastUnit) {
            EditText etAge = activity.etAge;
            if (etAge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etAge");
                throw null;
            }
            etAge.setText("");
        }
        EditText etAge = activity.etAge;
        if (etAge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etAge");
            throw null;
        }
        // With three units, for example, position 2 disables the field while positions 0 and 1
        // enable it; re-enabling does not bring back text that was cleared earlier.
        etAge.setEnabled(!isLastUnit);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
