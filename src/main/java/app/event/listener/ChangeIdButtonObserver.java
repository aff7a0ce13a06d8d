/*
 * Enables the change-id save button only while the observed value is Boolean.TRUE. Each emission
 * resets the button, so it follows the latest value; a non-Boolean value fails the cast.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;

import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;

public final class

ChangeIdButtonObserver implements androidx.lifecycle.Observer
{
    public final ChangeIdAnimalActivity activity;


    public

    ChangeIdButtonObserver( ChangeIdAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        ChangeIdAnimalActivity activity = this.activity;

        {
            // Observed data must be a Boolean; a null edit right counts as not allowed.
            Boolean it = ( Boolean ) data;
            AppCompatButton appCompatButton = activity.btnSave;

            {
                // Boolean.TRUE.equals avoids unboxing, so false and null both disable the button
                // without throwing.
                appCompatButton.setEnabled( Boolean.TRUE.equals( it ) );
            }
        }
    }
}
