/*
 * Starts SimpleHerdActivity for a result whenever the bound view is clicked. The sell activity
 * gets the pick back through its result callback, which must check the same request code.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.event.activity.SellAnimalActivity;
import com.elteren.aim.presentation.event.activity.SimpleHerdActivity;

final public class SellHerdOpenClickListener implements View.OnClickListener {

    final private SellAnimalActivity activity;

    public SellHerdOpenClickListener(SellAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(View it) {
        SellAnimalActivity activity = this.activity;
        Intent intent = new Intent(activity, SimpleHerdActivity.class);
        // request code under which the herd pick is returned
        activity.startActivityForResult(intent, 8872);
    }
}
