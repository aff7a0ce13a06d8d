/*
 * Maps the checked radio button of the disposal group to a DisposalType and stores it on the
 * activity. DisposalSaveClickListener later reads that type when it builds the event.
 */
package app.event.listener;

import android.widget.RadioGroup;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.DisposalType;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;

final public class DisposalTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final private DisposalAnimalActivity activity;

    public DisposalTypeCheckListener(DisposalAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onCheckedChanged(RadioGroup group, int checkedId) {
        DisposalAnimalActivity activity = this.activity;
        // This null is never stored, because every branch that reaches the assignment sets a value
        // first.
        DisposalType disposalType = null;

        // For example, checking rb_died stores DisposalType.Dead, while an id of -1 from a cleared
        // group falls to the default branch.
        switch (checkedId) {
            case R.id.rb_sell -> disposalType = DisposalType.Sell;
            case R.id.rb_stolen -> disposalType = DisposalType.Stolen;
            case R.id.rb_slaughtered -> disposalType = DisposalType.Slaughtered;
            case R.id.rb_reject -> disposalType = DisposalType.Reject;
            case R.id.rb_died -> disposalType = DisposalType.Dead;
            case R.id.rb_moved_owner -> disposalType = DisposalType.MovedOwner;
            default -> {
                // any other id leaves the current type unchanged
                return;
            }
        }

        // Until a known button is checked the activity keeps its default type.
        activity.disposalType = disposalType;
    }
}
