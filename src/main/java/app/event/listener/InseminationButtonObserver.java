package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;

import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;

/**
 * Mirrors the observed Boolean onto the insemination save button's enabled state.
 */
public final class

InseminationButtonObserver implements h.p.r
{
    public final InseminationAnimalActivity activity;


    public

    InseminationButtonObserver( InseminationAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void a( Object it ) {
        InseminationAnimalActivity activity = this.activity;

        {
            // A null value throws NullPointerException when it is unboxed for setEnabled.
            Boolean itState = ( Boolean ) it;
            AppCompatButton appCompatButton = activity.btnSave;

            {
                appCompatButton.setEnabled( itState );
            }
        }
    }
}
