/*
 * Handles taps in the animal screen's navigation drawer. Most items start an event-entry activity
 * for the current animal and pass its id as the animal_id extra. Back-to-animal finishes the
 * activity, new-herd starts MainActivity, and sell also passes the herd id. The item id goes
 * through a cascade of switches, each default handing the same id to the next. An id that no
 * switch matches is delegated to the Navigation component, and the drawer then closes.
 */
package app.ui.animal.gallery;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;
import com.elteren.aim.presentation.event.activity.SellAnimalActivity;
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;
import com.elteren.aim.presentation.owner.activity.MainActivity;

import app.shared.util.helper.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Built for one activity with an optional herd id; it keeps no other state and reads the
 * activity's fields at the moment of selection.
 */
public final class AnimalNavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Activity that launches the intents and also supplies the animal id, nav controller and
     * drawer.
     */
    public final AnimalActivity activity;
    /**
     * Herd id used only by the sell item; it may be null, and selecting sell then opens nothing.
     */
    public final String herdId;

    public AnimalNavigationItemListener(AnimalActivity animalActivity, String str) {
        this.activity = animalActivity;
        this.herdId = str;
    }

    @Override // com.google.android.material.navigation.NavigationView.a
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        AnimalActivity animalActivity = this.activity;
        String str = this.herdId;
        int i = AnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(animalActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The nested switches act as one: an id not in a group reaches that group's default, which
        // reads getItemId again and tries the next group, so adding an item to any group gives the
        // same result.
        switch (menuItem.getItemId()) {
            case R.id.nav_abortion:
                // Each event item builds its intent the same way: Outlines.newIntent with the
                // target class, the animal_id key and the id returned by Outlines.checkedAnimalId,
                // then startActivity; on these paths the drawer is not closed.
                animalActivity.startActivity(Outlines.newIntent(animalActivity, AbortionAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                break;
            case R.id.nav_back_to_animal:
                // Closes this animal screen without launching anything.
                animalActivity.finish();
                break;
            case R.id.nav_birth:
                animalActivity.startActivity(Outlines.newIntent(animalActivity, BirthAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                break;
            case R.id.nav_change_id:
                animalActivity.startActivity(Outlines.newIntent(animalActivity, ChangeIdAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                break;
            default:
                switch (menuItem.getItemId()) {
                    // Disease treatment opens DiseaseTreatmentAnimalActivity, a screen separate
                    // from the routine TreatmentAnimalActivity further down.
                    case R.id.nav_disease_treatment:
                        animalActivity.startActivity(Outlines.newIntent(animalActivity, DiseaseTreatmentAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                        break;
                    // The dispose item maps to DisposalAnimalActivity.
                    case R.id.nav_dispose:
                        animalActivity.startActivity(Outlines.newIntent(animalActivity, DisposalAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                        break;
                    default:
                        switch (menuItem.getItemId()) {
                            case R.id.nav_insemination:
                                animalActivity.startActivity(Outlines.newIntent(animalActivity, InseminationAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                break;
                            case R.id.nav_natural_mating:
                                // Natural mating opens MatingAnimalActivity; insemination above
                                // has its own screen.
                                animalActivity.startActivity(Outlines.newIntent(animalActivity, MatingAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                break;
                            case R.id.nav_new_herd: {
                                // New herd goes to MainActivity with no animal id; setFlags
                                // replaces any flags already on the intent with the fixed value.
                                Intrinsics.checkNotNullParameter(animalActivity, "context");
                                Intent mainIntent = new Intent(animalActivity, MainActivity.class);
                                mainIntent.setFlags(335577088);
                                animalActivity.startActivity(mainIntent);
                                break;
                            }
                            case R.id.nav_non_drug_procedures:
                                // Non-drug procedures map to ProcedureNonDrugAnimalActivity.
                                animalActivity.startActivity(Outlines.newIntent(animalActivity, ProcedureNonDrugAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                break;
                            default:
                                switch (menuItem.getItemId()) {
                                    case R.id.nav_oestrus:
                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, OestrusAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                        break;
                                    case R.id.nav_pregnancy_test:
                                        // The pregnancy-test item opens PregnantAnimalActivity.
                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, PregnantAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                        break;
                                    case R.id.nav_prostaglandin:
                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, ProstaglandinAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                        break;
                                    default:
                                        switch (menuItem.getItemId()) {
                                            case R.id.nav_routine:
                                                // Routine opens TreatmentAnimalActivity.
                                                animalActivity.startActivity(Outlines.newIntent(animalActivity, TreatmentAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                                break;
                                            case R.id.nav_sapih:
                                                animalActivity.startActivity(Outlines.newIntent(animalActivity, SapihAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                                break;
                                            case R.id.nav_sell:
                                                // Sell needs a herd; without one it returns true at
                                                // once, so the tap is consumed, no screen opens and
                                                // the drawer stays open.
                                                if (str != null) {
                                                    // Unlike the other items, the animal id here comes
                                                    // straight from the view model rather than through
                                                    // Outlines.checkedAnimalId.
                                                    String animalId = animalActivity.getViewModel().getAnimalId();
                                                    Intrinsics.checkNotNullParameter(animalActivity, "context");
                                                    Intrinsics.checkNotNullParameter(str, "herdId");
                                                    Intrinsics.checkNotNullParameter(animalId, "animalId");
                                                    Intent intent = Outlines.newIntent(animalActivity, SellAnimalActivity.class, "animal_id", animalId);
                                                    // SellAnimalActivity is the only target that also
                                                    // receives the herd_id extra.
                                                    intent.putExtra("herd_id", str);
                                                    animalActivity.startActivity(intent);
                                                    break;
                                                } else {
                                                    return true;
                                                }
                                            default:
                                                switch (menuItem.getItemId()) {
                                                    case R.id.nav_size:
                                                        // Size and weight open separate screens,
                                                        // SizeAnimalActivity and WeightAnimalActivity.
                                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, SizeAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                                        break;
                                                    case R.id.nav_vaccination:
                                                        // Vaccination opens VaccinationProgramActivity.
                                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, VaccinationProgramActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                                        break;
                                                    case R.id.nav_weight:
                                                        animalActivity.startActivity(Outlines.newIntent(animalActivity, WeightAnimalActivity.class, "animal_id", Outlines.checkedAnimalId(animalActivity, animalActivity, "context", "animalId")));
                                                        break;
                                                    default:
                                                        // Fallback for ids that no switch matched;
                                                        // navController must be initialised, or
                                                        // UninitializedPropertyAccessException is thrown
                                                        // before any navigation is tried.
                                                        NavController navController = animalActivity.navController;
                                                        if (navController == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                                                            throw null;
                                                        }
                                                        // NavigationUI navigates to the destination whose id
                                                        // matches the menu item and reports whether
                                                        // navigation succeeded.
                                                        boolean handled = androidx.navigation.ui.NavigationUI.onNavDestinationSelected(menuItem, navController);
                                                        DrawerLayout drawerLayout = animalActivity.drawerLayout;
                                                        if (drawerLayout == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
                                                            throw null;
                                                        }
                                                        // The drawer closes whether or not navigation
                                                        // succeeded, and the NavigationUI result becomes the
                                                        // return value.
                                                        drawerLayout.closeDrawers();
                                                        return handled;
                                                }
                                        }
                                }
                        }
                }
        }
        // Reached after any explicit item breaks out of its switch, so those selections report
        // true.
        return true;
    }
}
