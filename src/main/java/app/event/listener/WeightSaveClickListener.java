/*
 * Validates and submits a weight entry when save is clicked. A blank value puts an error on the
 * input. Otherwise it builds an EventWeightModel, stores it on the activity and sends it to the
 * view model.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventWeightModel;
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;

public final class

WeightSaveClickListener implements View.OnClickListener
{
    public final WeightAnimalActivity activity;


    public

    WeightSaveClickListener( WeightAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( View view ) {
        WeightAnimalActivity activity = WeightSaveClickListener.this.activity;
        AppCompatEditText etValue = activity.valueInput;

        {
            String value = String.valueOf( etValue.getText() );

            // isBlank is true for empty or whitespace-only text, so "  " is rejected like "".
            if( kotlin.text.StringsKt.isBlank( value ) ) {
                EditText nativeVal = activity.valueInput;
                nativeVal.setError( activity.getString( R.string.field_error_message, "Value" ) );
            } else {
                // Storing the model on the activity lets WeightRetryListener resend the same
                // entry. The value is passed as the raw string, without parsing.
                EventWeightModel weightModel = activity.weightModel = new EventWeightModel( activity.animalId, activity.weightScale, value );
                activity.getViewModel().send( weightModel );
            }
        }
    }
}
