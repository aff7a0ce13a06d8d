/*
 * Enables the insemination save button only while the observed value is Boolean.TRUE. False, null
 * or a missing value all leave it disabled, and the button is reset on every emission.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;

import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;

public final class

InseminationButtonObserver implements androidx.lifecycle.Observer
{
    public final InseminationAnimalActivity activity;


    public

    InseminationButtonObserver( InseminationAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object it ) {
        InseminationAnimalActivity activity = this.activity;

        {
            // A null edit right counts as not allowed instead of failing on unboxing.
            Boolean itState = ( Boolean ) it;
            AppCompatButton appCompatButton = activity.btnSave;

            {
                // Boolean.TRUE.equals gives false for null and never unboxes.
                appCompatButton.setEnabled( Boolean.TRUE.equals( itState ) );
            }
        }
    }
}
