/*
 * Handles taps on MainActivity's navigation drawer. The help, register, search-animal and settings
 * items each set an Intent for their activity, and one shared startActivity call at the end
 * launches it. The logout item shows a confirmation dialog that is built once and cached in the
 * activity's logoutDialog. Any other item goes to the Navigation component's NavController, and
 * then the drawer is closed. navController and drawerLayout must be initialised before such an
 * item is tapped, or an UninitializedPropertyAccessException is thrown.
 */
package app.presentation.owner.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.HelpActivity;
import com.elteren.aim.presentation.owner.activity.MainActivity;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity;
import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public DrawerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity this_ = this.activity;
        int defaultCode = MainActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Every case that breaks assigns this before startActivity; the logout and default cases
        // return earlier, so it can stay null there.
        Intent intent = null;
        switch (itemId) {
            case R.id.nav_help:
                intent = new Intent(this_, HelpActivity.class);
                break;
            case R.id.nav_logout:
                // Built on the first logout tap and reused afterwards, so later taps show the same
                // dialog instead of creating a new one.
                if (this_.logoutDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this_);
                    builder.setTitle(this_.getString(R.string.warning));
                    builder.setMessage(this_.getString(R.string.logout_message));
                    // Yes logs out through LogoutConfirmListener; No goes to the shared
                    // MainDismissListener, which only dismisses.
                    builder.setPositiveButton(this_.getString(R.string.action_yes), new LogoutConfirmListener(this_));
                    builder.setNegativeButton(this_.getString(R.string.action_no), MainDismissListener.instance);
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "Builder(this)\n          \u2026                .create()");
                    this_.logoutDialog = dialog;
                }
                // The isShowing guard avoids calling show() again while the dialog is already
                // open; either way the tap counts as handled.
                if (!this_.logoutDialog.isShowing()) {
                    this_.logoutDialog.show();
                    return true;
                }
                return true;
            case R.id.nav_register:
                intent = new Intent(this_, RegisterHerdActivity.class);
                break;
            case R.id.nav_search_animal:
                intent = new Intent(this_, SearchAnimalActivity.class);
                break;
            case R.id.nav_setting:
                intent = new Intent(this_, SettingActivity.class);
                break;
            default:
                NavController navController = this_.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // NavigationUI navigates to the destination whose id matches the menu item id and
                // reports whether it did.
                boolean handled = NavigationUI.onNavDestinationSelected(menuItem, navController);
                DrawerLayout drawerLayout = this_.drawerLayout;
                if (drawerLayout != null) {
                    // Closes any open drawer.
                    drawerLayout.closeDrawers();
                    // The navigation result is returned rather than true, so an item with no
                    // matching destination is reported as unhandled, while the drawer is still
                    // closed.
                    return handled;
                }
                Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
        }
        // Only the four activity-launching cases reach here; returning true marks the tapped item
        // as selected.
        this_.startActivity(intent);
        return true;
    }
}
