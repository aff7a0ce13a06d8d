/*
 * Handles drawer menu selections on the herd screen. Register animal and edit owner start their
 * activities with the view model's herd id as the "herd_id" extra. Settings and help start their
 * activities without extras. Any other item goes to the Navigation component, after which the
 * drawer is closed. Only that last path returns the navigation result; the explicit items report
 * the selection as handled by returning true.
 */
package app.herd.activity.observer;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;
import com.elteren.aim.presentation.herd.activity.HerdActivity;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;
import com.elteren.aim.presentation.owner.activity.HelpActivity;
import com.elteren.aim.presentation.owner.activity.SettingActivity;

public final class HerdNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HerdActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        String herdId;
        int noValue = HerdActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Both herd-scoped items only build their intent here and share the tail of the method,
        // which attaches herd_id and starts it.
        if (itemId == R.id.nav_register_animal) {
            HerdActivity activity2 = this.activity;
            // The herd id is read from the view model at the moment of the click.
            herdId = activity2.getViewModel().getHerdId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(herdId, "herdId");
            intent = new Intent(activity2, RegisterAnimalActivity.class);
        } else if (itemId == R.id.nav_edit_owner) {
            HerdActivity activity3 = this.activity;
            herdId = activity3.getViewModel().getHerdId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity3, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(herdId, "herdId");
            intent = new Intent(activity3, EditOwnerActivity.class);
        } else if (itemId == R.id.nav_setting) {
            // Settings and help need no herd id, so they start and return at once without reaching
            // the shared tail.
            this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
            return true;
        } else if (itemId == R.id.nav_help) {
            this.activity.startActivity(new Intent(this.activity, HelpActivity.class));
            return true;
        } else {
            // navController and drawerLayout are lateinit; selecting another item before they are
            // set throws.
            NavController controller = this.activity.navController;
            if (controller != null) {
                // onNavDestinationSelected returns false when the item matches no destination.
                // That value becomes the listener's result, while the drawer is closed either way.
                boolean z = androidx.navigation.ui.NavigationUI.onNavDestinationSelected(menuItem, controller);
                DrawerLayout drawerLayout = this.activity.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                    return z;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        intent.putExtra("herd_id", herdId);
        this.activity.startActivity(intent);
        return true;
    }

    public HerdNavigationListener(HerdActivity herdActivity) {
        this.activity = herdActivity;
    }
}
