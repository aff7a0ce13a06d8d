/*
 * Drives the herd screen and the screens its drawer opens under Robolectric, checking what they
 * show, which intents they start and what they post to the server. Every test starts from
 * openHerd, which logs in, fetches the herds through the repository, builds HerdActivity for herd
 * 101 and waits until loading has finished. Helpers walk view trees to collect visible text, force
 * a RecyclerView to lay out so its rows exist, read the newest snackbar and the latest showing
 * dialog, and run a picker activity end to end before handing its result back. Failure paths stop
 * the server and step through the retry and local-save dialog, using withoutEventTable to make one
 * local save fail.
 */
package com.elteren.aim

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListActivity
import app.base.CoroutineViewModel
import app.data.event.EventType
import app.herd.uimodel.LocationUiModel
import com.elteren.aim.presentation.animal.activity.AnimalActivity
import com.elteren.aim.presentation.herd.activity.BreedActivity
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity
import com.elteren.aim.presentation.herd.activity.HerdActivity
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity
import com.elteren.aim.presentation.herd.activity.SpeciesActivity
import com.elteren.aim.presentation.herd.fragment.HerdDetailFragment
import com.elteren.aim.presentation.herd.fragment.HerdReportFragment
import com.elteren.aim.presentation.owner.activity.HelpActivity
import com.elteren.aim.presentation.owner.activity.LocationActivity
import com.elteren.aim.presentation.owner.activity.SettingActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Herd screens reached from the main screen, against the stand-in. */
class HerdScreensTest : AppTest() {

    /** Logs in, lists the herds as the home list does, and opens herd 101 with the intent a tap on it builds. */
    private fun openHerd(): ActivityController<HerdActivity> {
        // The screens below assume a logged-in session, so this runs before any repository call or
        // activity.
        logIn()
        // Blocks until getHerds returns, so anything it stores is in place before HerdActivity
        // starts loading.
        runBlocking { repositories.herdRepository().getHerds(1, "") }
        // createIntent carries the herd id, name and location; the drawer screens later read
        // herd_id 101 from this activity.
        val herd = Robolectric.buildActivity(HerdActivity::class.java,
            HerdActivity.createIntent(app, "101", "Ternak Sejahtera", "Desa Sukamaju")).setup()
        // Needs both conditions: no job still running and three rows in the adapter, so a test
        // never starts between a load's start and its delivery.
        waitFor("the herd's animals") { settled(herd.get().viewModel) && detail(herd.get()).adapter.itemCount == 3 }
        return herd
    }

    /**
     * A view model counts as settled once parentJob has no children left, so no coroutine launched
     * under it is running; this also holds before any load has begun, which is why most callers
     * pair it with another condition.
     */
    private fun settled(vm: CoroutineViewModel) = vm.parentJob.children.none()

    /**
     * Looks in nav_host_fragment's child fragment manager; single() throws when there is no
     * fragment of type F or more than one, so a test fails at once if navigation shows another
     * screen.
     */
    private inline fun <reified F : Fragment> shown(a: HerdActivity): F =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * The herd's animal list is the fragment the tests read and tap most often.
     */
    private fun detail(a: HerdActivity) = shown<HerdDetailFragment>(a)

    /** Opens the drawer, taps the item and returns the intent of the screen it started ([type] checked). */
    private fun drawer(a: HerdActivity, item: Int, type: Class<*>): Intent {
        // Opens the drawer without animation so its menu can be used immediately.
        a.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, false)
        // Runs the menu item's action directly with flags 0, as a tap on it would.
        a.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees the next
        // launch; the class check fails the test if the drawer started a different screen.
        return shadowOf(a).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * returned screen is showing and ready for clicks.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Flattens the tree depth first, parent before children: a row holding one TextView yields
     * [row, textView].
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Joins only TextViews that are shown, in tree order, with ' | '; a row with identification,
     * description and age yields 'SP-001 / NC1001 | Cattle, Betina | 3'.
     */
    private fun text(v: View) = views(v).filterIsInstance<TextView>().filter { it.isShown }.joinToString(" | ") { it.text }

    private fun rows(rv: RecyclerView): List<View> {
        // Measuring and laying out at an exact 1080 by 4000 size makes the RecyclerView bind and
        // attach its rows; without it childCount can stay 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // Only rows that fit within the 4000 height are returned, in adapter order.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rowTexts(rv: RecyclerView) = rows(rv).map { text(it) }

    /**
     * Returns the message of the newest snackbar in the window; when none is shown, toString on
     * the null text gives the string "null", so equality checks simply fail rather than throw.
     */
    private fun snackbar(a: Activity): String =
        views(a.window.decorView).filterIsInstance<SnackbarContentLayout>().lastOrNull()?.messageView?.text.toString()

    /**
     * A dismissed dialog counts as none, which lets waitFor notice when a dialog is shown again
     * after a button click.
     */
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    /**
     * Reads every stored event straight from the event DAO, blocking until the query returns.
     */
    private fun pending() = runBlocking { repositories.eventRepository().dao.getAllEvents() }

    /** Runs the picker [from] started, optionally searches, taps the row showing [text] and hands its result back. */
    private fun <P : BaseListActivity<*>> pick(from: Activity, type: Class<P>, text: String, search: String? = null): P {
        // Takes the launch the screen made with startActivityForResult; the picker is built from
        // that same intent so it receives its extras.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(type, started.intent).setup().get()
        if (search != null) {
            // Waits for the first page before typing, so the search result cannot be confused with
            // the initial list.
            waitFor("the first page") { picker.adapter.itemCount > 0 }
            picker.etSearch!!.setText(search)
            picker.etSearch!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
            // The search counts as applied only when at least one row is shown and every row
            // contains the query.
            waitFor("the search result") { rowTexts(picker.recyclerView!!).let { it.isNotEmpty() && it.all { t -> t.contains(search) } } }
        }
        waitFor("$text in the picker") { rowTexts(picker.recyclerView!!).any { it.contains(text) } }
        // Clicks the first laid-out row whose visible text contains text; first() throws if no row
        // matches.
        rows(picker.recyclerView!!).first { text(it).contains(text) }.performClick()
        // A pick must finish the picker; its result code and intent are then delivered to the
        // starting screen's onActivityResult, as happens when the picker closes.
        assertTrue(picker.isFinishing)
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return picker
    }

    @Test
    fun herdDetailListsAnimalsRefreshesTheCachedListAndOpensAnAnimal() {
        val herd = openHerd()
        val a = herd.get()
        val fragment = detail(a)
        // Rows read identification / national code | species, sex | age, in adapter order.
        assertEquals(listOf("SP-001 / NC1001 | Cattle, Betina | 3", "SP-002 / NC1002 | Cattle, Jantan | 4",
            "KB-003 / NC1003 | Goat, Betina | 18"), rowTexts(fragment.recyclerView))

        // Pausing and resuming reloads the list; this time the ticker view is visible, marking a
        // list served from what the device stored.
        herd.pause().resume()
        waitFor("the list from the device") { settled(a.viewModel) }
        assertEquals(View.VISIBLE, fragment.tickerCacheView.visibility)
        // Tapping the ticker's message asks for a fresh load; the wait covers both the view
        // model's jobs and the swipe-refresh spinner turning off.
        fragment.tickerCacheView.tvMessage.performClick()
        waitFor("the refreshed list") { settled(a.viewModel) && !fragment.swipeRefreshLayout.isRefreshing }
        // A fresh list hides the ticker again and still holds the same three animals.
        assertEquals(View.GONE, fragment.tickerCacheView.visibility)
        assertEquals(3, fragment.adapter.itemCount)

        // The third row is KB-003; its intent carries id 1003, herd_id 101, identification built
        // as 'identification (id) / national code', and sex with age in months as description.
        rows(fragment.recyclerView)[2].performClick()
        val animal = shadowOf(a).nextStartedActivity
        assertEquals(AnimalActivity::class.java.name, animal.component!!.className)
        assertEquals("1003", animal.getStringExtra("id"))
        assertEquals("101", animal.getStringExtra("herd_id"))
        assertEquals("KB-003 (1003) / NC1003", animal.getStringExtra("identification"))
        assertEquals("Betina, 18 month", animal.getStringExtra("description"))
    }

    @Test
    fun herdReportTabListsTheHerdsReports() {
        val a = openHerd().get()
        // Switches to the report tab through the menu without opening the drawer, then idles the
        // main looper so the navigation is carried out before the fragment is looked up.
        a.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_herd_report, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val reports = shown<HerdReportFragment>(a)
        waitFor("the reports") { reports.adapter.itemCount == 3 }
        // Each row reads report type | report code, in the order the reports arrive.
        assertEquals(listOf("fertility | HR-101-1", "growth | HR-101-2", "population | HR-101-count"), rowTexts(reports.recyclerView))
    }

    @Test
    fun editOwnerLoadsSendsAndShowsTheHerdAsTheServerReturnsIt() {
        // The intent the drawer produced builds EditOwnerActivity, so the screen receives herd
        // 101's extras just as a tap would pass them.
        val screen = start(EditOwnerActivity::class.java, drawer(openHerd().get(), R.id.nav_edit_owner, EditOwnerActivity::class.java))
        waitFor("the owner data") { screen.etOwnerName.text.toString() == "Ternak Sejahtera" }
        assertEquals("Desa Sukamaju", screen.etRegion.text.toString())
        // The stored mobile number opens with the phone radio button chosen and shows as
        // 81200000101 in etPhone.
        assertTrue("a mobile number opens as a phone", screen.findViewById<RadioButton>(R.id.rb_phone)!!.isChecked)
        assertEquals("81200000101", screen.etPhone.text.toString())
        assertTrue(screen.btnSave.isEnabled)

        // A blank name fails validation and the error names the field; nothing is sent, as the
        // single post checked below shows.
        screen.etOwnerName.setText(" ")
        screen.btnSave.performClick()
        assertEquals("Nama Pemilik must not be empty", screen.etOwnerName.error.toString())
        screen.etOwnerName.setText("Ternak Sejahtera Baru")
        // '81a' holds a letter, so the number check rejects it and sets the phone field's error.
        screen.etPhone.setText("81a")
        screen.btnSave.performClick()
        assertEquals(app.getString(R.string.validate_number_error_message), screen.etPhone.error.toString())
        // Choosing 'other' shows etAnyNumber; the free number typed there is what gets sent
        // instead of the phone.
        screen.findViewById<RadioButton>(R.id.rb_other)!!.performClick()
        assertEquals(View.VISIBLE, screen.etAnyNumber.visibility)
        screen.etAnyNumber.setText("0261555")
        // Tapping the region starts LocationActivity for a result; the test hands back a
        // LocationUiModel directly instead of running the picker.
        screen.etRegion.performClick()
        val location = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LocationActivity::class.java.name, location.intent.component!!.className)
        shadowOf(screen).receiveResult(location.intent, Activity.RESULT_OK,
            Intent().putExtra("location_value", LocationUiModel("3201010002", "Desa Mekarsari")))
        screen.btnSave.performClick()
        waitFor("the sent message") { snackbar(screen).contains("successfully sent") }

        val sent = server.posts("owner/update").single()
        // anynumber is sent as a JSON object under freeno, and village as the location's id rather
        // than its label.
        assertEquals(listOf("101", "Ternak Sejahtera Baru", "{\"freeno\":\"0261555\"}", "3201010002"),
            listOf(sent["herd_id"], sent["name"], sent["anynumber"], sent["village"]))
        // After the reply the form shows the herd as returned, with the free-number option still
        // selected.
        assertEquals("Ternak Sejahtera Baru", screen.etOwnerName.text.toString())
        assertEquals("Desa Mekarsari", screen.etRegion.text.toString())
        assertTrue(screen.findViewById<RadioButton>(R.id.rb_other)!!.isChecked)
        assertEquals("0261555", screen.etAnyNumber.text.toString())
        // The repository's stored herd carries the new name, the chosen village label and the free
        // number as idNumber.
        val stored = runBlocking { repositories.herdRepository().getHerdById("101") }.first
        assertEquals(listOf("Ternak Sejahtera Baru", "Desa Mekarsari", "0261555"), listOf(stored.name, stored.locationLabel, stored.idNumber))
    }

    @Test
    fun editOwnerShowsARefusalAndOnFailureTriesAgainOrSavesLocally() {
        val screen = start(EditOwnerActivity::class.java, drawer(openHerd().get(), R.id.nav_edit_owner, EditOwnerActivity::class.java))
        waitFor("the owner data") { screen.etOwnerName.text.toString() == "Ternak Sejahtera" }
        // National code H-0102 is refused by the server, whose message reaches the snackbar.
        screen.etNationalCode.setText("H-0102")
        screen.btnSave.performClick()
        waitFor("the refusal") { snackbar(screen).contains("already registered") }

        screen.etNationalCode.setText("H-0101")
        // With the server stopped the send fails and the dialog offers a retry on its negative
        // button and a local save on its positive one.
        server.stop()
        screen.btnSave.performClick()
        waitFor("the failure dialog") { dialog() != null }
        // Retrying fails again while the server is down, so the dialog comes back.
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the failure dialog again") { dialog() != null }
        // Inside withoutEventTable the local save fails, and the dialog is shown once more instead
        // of confirming.
        withoutEventTable {
            dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the failure dialog after a failed local save") { dialog() != null }
        }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the pending event") { pending().isNotEmpty() }
        // Exactly one event is pending and it is typed UpdateHerd.
        assertEquals(EventType.UpdateHerd.code, pending().single().type)
        waitFor("the saved message") { snackbar(screen).contains("successfully save") }
    }

    @Test
    fun registerAnimalIsSentAndThenListedInTheHerd() {
        val herd = openHerd()
        val screen = start(RegisterAnimalActivity::class.java, drawer(herd.get(), R.id.nav_register_animal, RegisterAnimalActivity::class.java))
        // Save checks fields in order: identification first, then species; each failure sets that
        // field's error and stops there.
        screen.btnSave.performClick()
        assertEquals("Identifikasi must not be empty", screen.etIdentity.error.toString())
        screen.etIdentity.setText("KB-NEW")
        screen.btnSave.performClick()
        assertEquals("Spesies must not be empty", screen.etSpecies.error.toString())
        // Breed needs a species first, so tapping it now only shows the require-species snackbar
        // and starts no picker.
        screen.etBreed.performClick()
        waitFor("the species hint") { snackbar(screen) == app.getString(R.string.message_require_species) }

        screen.etSpecies.performClick()
        // Picks Goat, then Etawa from the goat breeds; the breed picker lists exactly Etawa and
        // Kacang.
        pick(screen, SpeciesActivity::class.java, "Goat")
        screen.etBreed.performClick()
        val breeds = pick(screen, BreedActivity::class.java, "Etawa")
        assertEquals(listOf("Etawa", "Kacang"), rowTexts(breeds.recyclerView!!))
        assertEquals(listOf("Goat", "Etawa"), listOf(screen.etSpecies.text.toString(), screen.etBreed.text.toString()))
        screen.btnSave.performClick()
        // With species and breed set, age is the next required field.
        assertEquals("Umur must not be empty", screen.etAge.error.toString())
        screen.etAge.setText("6")
        // Age unit position 2 and the female button are sent below as age_units 3 and sex 2.
        screen.spAgeUnit.setSelection(2)
        screen.findViewById<RadioButton>(R.id.rb_female)!!.performClick()
        screen.btnSave.performClick()
        waitFor("the screen closes") { screen.isFinishing }

        val sent = server.posts("owner/animalRegistration").single()
        // owner_id is the herd's id 101 and species_id 2 is the id of the Goat choice.
        assertEquals(listOf("101", "KB-NEW", "2", "2", "6", "3"), listOf(sent["owner_id"], sent["animal_identification"],
            sent["species_id"], sent["sex"], sent["age_value"], sent["age_units"]))
        // Back on the herd screen the list first comes from the device; only the ticker's refresh
        // brings the fourth animal, 'KB-NEW | Goat, Betina | 6'.
        herd.pause().resume()
        waitFor("the list from the device") { settled(herd.get().viewModel) }
        val fragment = detail(herd.get())
        fragment.tickerCacheView.tvMessage.performClick()
        waitFor("the new animal") { settled(herd.get().viewModel) && fragment.adapter.itemCount == 4 }
        assertTrue(rowTexts(fragment.recyclerView).contains("KB-NEW | Goat, Betina | 6"))
    }

    @Test
    fun registerAnimalShowsARefusalAndOnFailureTriesAgainOrSavesLocally() {
        val screen = start(RegisterAnimalActivity::class.java, drawer(openHerd().get(), R.id.nav_register_animal, RegisterAnimalActivity::class.java))
        screen.etIdentity.setText("KB-NEW")
        // National code NC1001 is already used by SP-001 in herd 101, and the server refuses the
        // registration.
        screen.etNationalCode.setText("NC1001")
        screen.etSpecies.performClick()
        pick(screen, SpeciesActivity::class.java, "Cattle")
        // Unit position 4 disables etAge once the main looper has run the selection callback, so
        // save goes ahead without an age.
        screen.spAgeUnit.setSelection(4)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse("no age for the unit 'not available'", screen.etAge.isEnabled)
        screen.btnSave.performClick()
        waitFor("the refusal") { snackbar(screen).contains("already registered") }

        // Clearing the national code avoids the refusal; with the server stopped the send fails
        // instead.
        screen.etNationalCode.setText("")
        server.stop()
        screen.btnSave.performClick()
        waitFor("the failure dialog") { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the failure dialog again") { dialog() != null }
        // The first local save fails inside withoutEventTable and the dialog comes back; the
        // second one succeeds.
        withoutEventTable {
            dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the failure dialog after a failed local save") { dialog() != null }
        }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A successful local save closes this screen and leaves exactly one RegisterAnimal event.
        waitFor("the screen closes") { screen.isFinishing }
        assertEquals(EventType.RegisterAnimal.code, pending().single().type)
    }

    @Test
    fun speciesPickerSearchesAndReturnsTheSpecies() {
        val screen = start(RegisterAnimalActivity::class.java, drawer(openHerd().get(), R.id.nav_register_animal, RegisterAnimalActivity::class.java))
        screen.etSpecies.performClick()
        // Searching 'Catt' leaves only Cattle in the list; its id 1 becomes the screen's species.
        val picker = pick(screen, SpeciesActivity::class.java, "Cattle", search = "Catt")
        assertEquals(listOf("Cattle"), rowTexts(picker.recyclerView!!))
        assertEquals("Cattle", screen.etSpecies.text.toString())
        assertEquals("1", screen.species.id)
    }

    @Test
    fun breedPickerListsTheBreedsOfTheChosenSpecies() {
        val screen = start(RegisterAnimalActivity::class.java, drawer(openHerd().get(), R.id.nav_register_animal, RegisterAnimalActivity::class.java))
        screen.etSpecies.performClick()
        pick(screen, SpeciesActivity::class.java, "Cattle")
        screen.etBreed.performClick()
        // peek leaves the launch queued for pick to take; the breed picker is given species_id 1,
        // the Cattle choice.
        assertEquals("1", shadowOf(screen).peekNextStartedActivityForResult().intent.getStringExtra("species_id"))
        val picker = pick(screen, BreedActivity::class.java, "Ongole", search = "Ongo")
        assertEquals(listOf("Ongole"), rowTexts(picker.recyclerView!!))
        assertEquals("Ongole", screen.etBreed.text.toString())
        // 'Ongo' narrows the breeds to Ongole, whose id 12 becomes the screen's breed.
        assertEquals("12", screen.breed.id)
    }

    @Test
    fun herdDrawerOpensTheHerdsScreens() {
        val a = openHerd().get()
        // Both herd screens receive herd 101 as herd_id; the settings and help screens are checked
        // only by class.
        assertEquals("101", drawer(a, R.id.nav_register_animal, RegisterAnimalActivity::class.java).getStringExtra("herd_id"))
        assertEquals("101", drawer(a, R.id.nav_edit_owner, EditOwnerActivity::class.java).getStringExtra("herd_id"))
        drawer(a, R.id.nav_setting, SettingActivity::class.java)
        drawer(a, R.id.nav_help, HelpActivity::class.java)
    }
}
