/*
 * Exercises the owner-level screens under Robolectric: herd and animal search, herd registration
 * with its location picker, QR scanning, the pending event list and detail, the help page and
 * failure handling. Each test logs in, builds the screen with setup, and follows what it launches
 * through next, which pops the next started intent and checks its class. Helpers flatten view
 * trees to read row text and find the newest snackbar, lay out a RecyclerView so its rows exist,
 * and write weight events straight into the event repository so the pending-event screens have
 * data. Failure paths stop the server, expire tokens, or use withoutEventTable to make a local
 * save fail.
 */
package com.elteren.aim

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.event.EventType
import app.domain.resource.Resource
import app.herd.uimodel.LocationUiModel
import app.presentation.owner.listeners.QrResultCallback
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.presentation.animal.activity.AnimalActivity
import com.elteren.aim.presentation.herd.activity.HerdActivity
import com.elteren.aim.presentation.owner.activity.EventActivity
import com.elteren.aim.presentation.owner.activity.EventDetailActivity
import com.elteren.aim.presentation.owner.activity.HelpActivity
import com.elteren.aim.presentation.owner.activity.LocationActivity
import com.elteren.aim.presentation.owner.activity.MainActivity
import com.elteren.aim.presentation.owner.activity.QrScannerActivity
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity
import com.elteren.aim.presentation.owner.activity.SearchHerdActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import i.d.a.j.e.codes.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Owner screens reached from the main screen, against the stand-in. */
class OwnerScreensTest : AppTest() {

    /**
     * setup() runs the activity through create, start, post-create, resume and visible; the
     * default intent targets the class itself and carries no extras.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity the screen asked for, as it asked (class checked). */
    private fun next(from: Activity, type: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it?.component?.className) }

    /**
     * Depth-first flattening, parent before children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Newest snackbar layout in the window, or null when none shows; callers read its message or
     * tap its action view.
     */
    private fun snackbar(a: Activity): SnackbarContentLayout? =
        views(a.window.decorView).filterIsInstance<SnackbarContentLayout>().lastOrNull()

    private fun rows(rv: RecyclerView): List<View> {
        // Measuring and laying out at an exact 1080 by 4000 size makes the RecyclerView bind and
        // attach its rows, which childCount then counts.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Joins every TextView under the row with ' | ', whether shown or not.
     */
    private fun rowText(row: View) = views(row).filterIsInstance<TextView>().joinToString(" | ") { it.text }

    /**
     * Reads the event table straight from the DAO, blocking until the query returns.
     */
    private fun pendingEvents() = runBlocking { repositories.eventRepository().dao.getAllEvents() }

    /**
     * Stores a Weight event for animal 1001 with a fixed timestamp; the value is kept exactly as
     * given, so the failure test can store 'abc'.
     */
    private fun saveWeightLocally(value: String) = runBlocking {
        repositories.eventRepository().saveEventLocally("Weight", "2024-05-01 10:00:00",
            EventWeightModel("1001", MeasureType.Weight, value), EventType.Weight)
    }

    @Test
    fun searchHerdFromTheToolbar() {
        logIn()
        val main = start(MainActivity::class.java)
        // clickMenuItem fires the toolbar search action, which must launch SearchHerdActivity.
        shadowOf(main).clickMenuItem(R.id.action_search)
        val screen = start(SearchHerdActivity::class.java, next(main, SearchHerdActivity::class.java))

        // Two letters are too short: after idling, the results LiveData still has no value and the
        // adapter stays empty.
        screen.etSearch.setText("Te")
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("two letters start no search", screen.viewModel().results.value)
        assertEquals(0, screen.adapter.itemCount)

        screen.etSearch.setText("Ternak")
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // 'Ternak' yields three herds, the second of them Ternak Makmur.
        waitFor("results") { screen.adapter.itemCount == 3 }
        assertTrue(rowText(rows(screen.recyclerView)[1]), rowText(rows(screen.recyclerView)[1]).contains("Ternak Makmur"))

        // Loading more requests page 2; once it has loaded page holds 3, and the unchanged count
        // of 3 shows the empty page appended nothing.
        screen.onLoadMore()
        waitFor("page 2") { screen.page == 3 }
        assertEquals("page 2 is empty and appends nothing", 3, screen.adapter.itemCount)

        // The first row is herd 101; its intent carries the herd's id and its location label.
        rows(screen.recyclerView)[0].performClick()
        val herd = next(screen, HerdActivity::class.java)
        assertEquals("101", herd.getStringExtra("id"))
        assertEquals("Desa Sukamaju", herd.getStringExtra("location"))
    }

    @Test
    fun registerHerdIsSentListedAndOpened() {
        logIn()
        val screen = start(RegisterHerdActivity::class.java)
        // Save validates in order: owner name, identity number, village; each error stops the
        // save.
        screen.btnSave.performClick()
        assertEquals("Nama Pemilik must not be empty", screen.etOwnerName.error.toString())
        screen.etOwnerName.setText("Ternak Baru")
        screen.btnSave.performClick()
        assertEquals("Nomor Identitas must not be empty", screen.etPhone.error.toString())
        // Checking 'other' swaps the fields: etAnyNumber becomes visible and etPhone INVISIBLE.
        screen.rgIdentityNumber.check(R.id.rb_other)
        assertEquals(View.VISIBLE, screen.etAnyNumber.visibility)
        assertEquals(View.INVISIBLE, screen.etPhone.visibility)
        screen.etAnyNumber.setText("0261777")
        screen.btnSave.performClick()
        assertEquals("Nama Desa must not be empty", screen.etRegion.error.toString())

        screen.etRegion.performClick()
        // Hands a chosen village straight to the form's result handler, without running the
        // picker.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("location_value", LocationUiModel("3201010002", "Desa Mekarsari")))
        assertEquals("Desa Mekarsari", screen.etRegion.text.toString())
        screen.btnSave.performClick()
        waitFor("snackbar") { snackbar(screen) != null }

        // village is sent as the location's id and the free number as JSON under freeno.
        val sent = server.posts("owner/herdRegistration").single()
        assertEquals("3201010002", sent["village"])
        assertEquals("{\"freeno\":\"0261777\"}", sent["anynumber"])
        // The repository's search finds the new herd under the chosen village label.
        val listed = runBlocking { repositories.herdRepository().searchHerd("Ternak Baru", 1) }
        assertEquals(listOf("Desa Mekarsari"), listed.map { it.locationLabel })
        assertTrue(snackbar(screen)!!.messageView.text.contains("registered"))
        // After success the form is cleared, and the snackbar's action opens the new herd by the
        // id found above.
        assertEquals("", screen.etOwnerName.text.toString())

        snackbar(screen)!!.actionView.performClick()
        assertEquals(listed.single().id, next(screen, HerdActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun locationPickerReturnsTheVillage() {
        logIn()
        val form = start(RegisterHerdActivity::class.java)
        form.etRegion.performClick()
        val asked = shadowOf(form).nextStartedActivityForResult
        // The region field asks with request code 9870; later tests call onActivityResult with the
        // same code directly.
        assertEquals(9870, asked.requestCode)
        val picker = Robolectric.buildActivity(LocationActivity::class.java, asked.intent).setup().get()
        // The first page holds five villages.
        waitFor("first page") { picker.adapter.itemCount == 5 }
        // scrolling past the first page adds no second copy of it
        picker.onLoadMore()
        waitFor("second page") { picker.page == 3 }
        assertEquals(5, picker.adapter.itemCount)

        picker.etSearch.setText("Mekar")
        picker.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // 'Mekar' narrows the list to one row, Desa Mekarsari.
        waitFor("search") { picker.adapter.itemCount == 1 }
        val row = rows(picker.recyclerView).single()
        assertEquals("Desa Mekarsari", rowText(row))
        row.performClick()

        assertTrue(picker.isFinishing)
        // Delivering the picker's result fills the region label and stores the village id in
        // selectedLocation.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Desa Mekarsari", form.etRegion.text.toString())
        assertEquals("3201010002", form.selectedLocation.id)
    }

    @Test
    fun searchAnimalByNationalCode() {
        logIn()
        val screen = start(SearchAnimalActivity::class.java)
        screen.etSearchAnimal.setText("NC9999")
        // An unknown national code gives the 'Animal not found' snackbar.
        screen.btnSearch.performClick()
        waitFor("message") { snackbar(screen) != null }
        assertEquals("Animal not found", snackbar(screen)!!.messageView.text.toString())

        screen.etSearchAnimal.setText("NC1004")
        screen.btnSearch.performClick()
        // peek waits without taking the launch; next then pops it and checks it is AnimalActivity
        // for animal 1004 in herd 102.
        waitFor("animal screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val animal = next(screen, AnimalActivity::class.java)
        assertEquals("1004", animal.getStringExtra("id"))
        assertEquals("102", animal.getStringExtra("herd_id"))
    }

    @Test
    fun qrScanOpensTheAnimalOrResumesScanning() {
        logIn()
        // Grants CAMERA to the app before the scanner screen is launched.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val search = start(SearchAnimalActivity::class.java)
        search.findViewById<View>(R.id.btn_scan_qr)!!.performClick()
        val screen = start(QrScannerActivity::class.java, next(search, QrScannerActivity::class.java))
        // Scans are fed straight to the screen's QrResultCallback as built zxing Results, with no
        // camera frame involved.
        val callback = screen.barcodeCallback as QrResultCallback
        fun scan(text: String) = callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

        // An unknown code shows the message, restarts the laser animation and keeps the screen
        // open for another scan.
        scan("NC9999")
        waitFor("message") { snackbar(screen) != null }
        assertEquals("Animal not found", snackbar(screen)!!.messageView.text.toString())
        assertNotNull("laser runs again", screen.scannerLaser.animation)
        assertTrue(!screen.isFinishing)

        // A known code finishes the scanner and opens animal 1001.
        scan("NC1001")
        waitFor("animal screen") { screen.isFinishing }
        assertEquals("1001", next(screen, AnimalActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun pendingEventsListedAndAllDeleted() {
        logIn()
        saveWeightLocally("310")
        val screen = start(EventActivity::class.java)
        // One stored event gives one row.
        waitFor("list") { screen.adapter.itemCount == 1 }
        val row = rows(screen.recyclerView).single()
        // The time and the name are on separate lines of a single TextView, since no ' | ' joins
        // them.
        assertEquals("2024-05-01 10:00:00\nWeight", rowText(row))
        row.performClick()
        // The detail screen is opened with the event's uid as the int extra id.
        assertEquals(pendingEvents().single().uid, next(screen, EventDetailActivity::class.java).getIntExtra("id", -1))

        // Delete all asks first; confirming in the appcompat AlertDialog empties the list, shows
        // the empty view and clears the table.
        screen.btnDeleteAll.performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("emptied") { screen.adapter.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.emptyView.visibility)
        assertTrue(pendingEvents().isEmpty())
    }

    @Test
    fun pendingEventDetailSentOrDeleted() {
        logIn()
        // Fetches animal NC1001 before the events are shown; the detail below names it as SP-001
        // (1001).
        runBlocking { repositories.animalRepository().getAnimalByNationalCode("NC1001") }
        saveWeightLocally("310")
        saveWeightLocally("320")
        // Destructures the two uids in table order, the 310 event first.
        val (first, second) = pendingEvents().map { it.uid!! }
        fun open(uid: Int) = start(EventDetailActivity::class.java,
            Intent(app, EventDetailActivity::class.java).putExtra(EventDetailActivity.EXTRA_ID, uid))

        val screen = open(first)
        waitFor("detail") { screen.tvContent.text.isNotEmpty() }
        assertEquals("Weight", screen.tvEventName.text.toString())
        assertTrue(screen.tvContent.text.toString(), screen.tvContent.text.contains("value: 310"))
        assertEquals(View.VISIBLE, screen.tvAnimal.visibility)
        assertTrue(screen.tvAnimal.text.toString(), screen.tvAnimal.text.contains("SP-001 (1001)"))
        // Sending posts the weight, removes only that event from the table and closes the screen.
        screen.btnSend.performClick()
        waitFor("sent") { screen.isFinishing }
        assertEquals("310", server.posts("event/weight").single()["weight"])
        assertEquals(listOf(second), pendingEvents().map { it.uid })

        val other = open(second)
        waitFor("detail") { other.tvContent.text.isNotEmpty() }
        // Deleting also asks first; it removes the event without another post, so event/weight
        // still holds one.
        other.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { other.isFinishing }
        assertTrue(pendingEvents().isEmpty())
        assertEquals(1, server.posts("event/weight").size)
    }

    @Test
    fun drawerHelpOpensTheHelpPage() {
        logIn()
        val main = start(MainActivity::class.java)
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        // Runs the drawer's help item directly, as a tap on it would.
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_help, 0)
        val help = start(HelpActivity::class.java, next(main, HelpActivity::class.java))
        val loaded = shadowOf(help.webView).lastLoadedUrl
        // The help page address is the server's base URL followed by 'help'.
        assertEquals(server.baseUrl() + "help", loaded)
        // What the web view gets at that address: the stand-in's help page, without a token.
        val page = java.net.URL(loaded).openConnection() as java.net.HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.contentType.startsWith("text/html"))
        assertTrue(page.inputStream.reader().readText().contains("<h1>Help</h1>"))
    }

    @Test
    fun registerHerdFailureTriesAgainThenSavesLocally() {
        logIn()
        val screen = start(RegisterHerdActivity::class.java)
        screen.etOwnerName.setText("Ternak Offline")
        screen.etPhone.setText("81234567")
        // The village is handed in by calling onActivityResult with code 9870 directly, skipping
        // the picker launch.
        screen.onActivityResult(9870, Activity.RESULT_OK,
            Intent().putExtra("location_value", LocationUiModel("3201010001", "Desa Sukamaju")))
        server.stop()
        screen.btnSave.performClick()
        // The save-or-retry dialog is the latest alert dialog and is reused for every click below.
        waitFor("save or retry dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val states = mutableListOf<Any>()
        // observeForever first delivers the current Fail, so a retry adds Loading and Fail, giving
        // three states.
        screen.getViewModel().herdResult.observeForever { states += it }

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("sent again and failed again") { states.size == 3 && dialog.isShowing }
        assertTrue(states[1] is Resource.Loading<*> && states[2] is Resource.Fail<*>)

        // The failed local save adds a fourth state and shows the dialog again.
        withoutEventTable {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the failed local save reported") { states.size == 4 && dialog.isShowing }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("pending event") { pendingEvents().isNotEmpty() }
        val pending = pendingEvents().single()
        assertEquals(EventType.RegisterHerd.code, pending.type)
        // The stored event holds the owner name and the phone with 62 put in front: 81234567
        // becomes 6281234567.
        assertTrue(pending.value, pending.value.contains("Ternak Offline") && pending.value.contains("6281234567"))
        waitFor("saved") { snackbar(screen) != null }
        assertEquals("successfully save data", snackbar(screen)!!.messageView.text.toString())
    }

    @Test
    fun failuresOnTheseScreens() {
        logIn()
        // a refusal shows the server's message and offers no local save
        val form = start(RegisterHerdActivity::class.java)
        form.etOwnerName.setText("Dobel")
        form.etPhone.setText("81234567")
        form.onActivityResult(9870, Activity.RESULT_OK,
            Intent().putExtra("location_value", LocationUiModel("3201010001", "Desa Sukamaju")))
        // The server refuses national code H-0101; the message names the code and no alert dialog
        // is created.
        form.etNationalCode.setText("H-0101")
        form.btnSave.performClick()
        waitFor("refusal") { snackbar(form) != null }
        assertTrue(snackbar(form)!!.messageView.text.toString(), snackbar(form)!!.messageView.text.contains("H-0101"))
        assertNull(form.alertDialog)

        // a failed send keeps the pending event and says why
        runBlocking { repositories.animalRepository().getAnimalByNationalCode("NC1001") }
        // Weight 'abc' is stored as given; sending it is refused, so the screen stays open and the
        // event stays pending.
        saveWeightLocally("abc")
        val detail = start(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java)
            .putExtra(EventDetailActivity.EXTRA_ID, pendingEvents().single().uid!!))
        waitFor("detail") { detail.tvContent.text.isNotEmpty() }
        detail.btnSend.performClick()
        waitFor("refusal") { snackbar(detail) != null }
        assertTrue(!detail.isFinishing)
        assertEquals(1, pendingEvents().size)

        // an expired token asks to log in again
        server.expireTokens()
        val search = start(SearchHerdActivity::class.java)
        search.etSearch.setText("Lestari")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("expired dialog") { search.expireTokenDialog?.isShowing == true }
    }
}
