/*
 * Observer that writes a user's name and email into the two TextViews given at construction,
 * replacing both texts on every emission.
 */
package app.presentation.owner.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.herd.uimodel.UserUiModel;
import com.elteren.aim.presentation.owner.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer {

    public final TextView nameView;

    public final TextView emailView;

    public UserInfoObserver(TextView nameView, TextView emailView) {
        this.nameView = nameView;
        this.emailView = emailView;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView name = this.nameView;
        TextView email = this.emailView;
        // A null emission throws NullPointerException when name is read below, before either view
        // changes.
        UserUiModel userModel = (UserUiModel) obj;
        int defaultCode = MainActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(email, "$email");
        name.setText(userModel.name);
        email.setText(userModel.email);
    }
}
