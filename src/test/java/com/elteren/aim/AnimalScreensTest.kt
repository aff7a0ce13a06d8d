/*
 * Robolectric tests that drive the animal screen and the screens it opens, on top of AppTest's
 * stub server, session and polling. Each test logs in first, seeds or reads data straight through
 * the repositories, starts activities with Robolectric, and then calls waitFor until the
 * asynchronously loaded views show the expected text. The small helpers read results back: the
 * views flattener and its TextView filter collect on-screen text, rows lays out a RecyclerView so
 * its children exist, and next consumes the intent an activity started. Checks finish on what the
 * stub server received or on what the local event table holds.
 */
package com.elteren.aim

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.event.EventType
import app.di.AppComponent
import app.domain.resource.Resource
import app.remote.usecase.AnimalImageRemoteDataSource
import app.repository.AnimalImageRepository
import app.herd.uimodel.AnimalSpeciesUiModel
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.data.repository.data.UpdateAnimalModel
import com.elteren.aim.presentation.animal.activity.AnimalActivity
import com.elteren.aim.presentation.animal.activity.AnimalEventActivity
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity
import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment
import com.elteren.aim.presentation.animal.fragment.AnimalHistoryFragment
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity
import com.elteren.aim.presentation.event.activity.SellAnimalActivity
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity
import com.elteren.aim.presentation.herd.activity.SpeciesActivity
import com.elteren.aim.presentation.owner.activity.MainActivity
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import i.d.a.j.e.codes.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Animal screens reached from the herd screen or the animal search, against the stand-in. */
class AnimalScreensTest : AppTest() {

    /**
     * setup() runs the activity through create, start and resume, so its views and observers exist
     * when it is returned.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The animal screen as the herd screen's animal click opens it, after the herd screen loaded the herd. */
    private fun fromHerd(id: String = "1001", herdId: String = "101", title: String = "SP-001 (1001) / NC1001",
                         subtitle: String = "Betina, 3 year"): AnimalActivity {
        // Loads the herd first, as the herd screen would have, so the animal screen opens on the
        // data that load left on the device.
        runBlocking { repositories.herdRepository().getAnimals(herdId) }
        return start(AnimalActivity::class.java, AnimalActivity.createIntent(app, id, herdId, title, subtitle))
    }

    /** The activity the screen asked for, as it asked (class checked). */
    private fun next(from: Activity, type: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it?.component?.className) }

    /**
     * The nav host's child fragment manager holds the current destination last. The cast is
     * unchecked, so a wrong F fails with ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> shown(a: AnimalActivity): F =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as F

    /**
     * Depth-first pre-order, with v itself first, so list order follows the order in which views
     * are drawn.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Takes the last one found, which is the most recently added, and returns null while none is
     * shown; the failure test polls on that null.
     */
    private fun snackbar(a: Activity): SnackbarContentLayout? =
        views(a.window.decorView).filterIsInstance<SnackbarContentLayout>().lastOrNull()

    /**
     * A RecyclerView creates its rows only after measure and layout, and a Robolectric activity
     * may never lay it out. The fixed 1080×4000 px size decides which rows get created, so rows
     * past that height are not returned.
     */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Text of every TextView under v, in the same pre-order, which is why assertions can compare
     * whole lists.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * A repository built outside any view model on the component's service, so a test can put
     * images on the stub server and read them back directly.
     */
    private fun images() = AnimalImageRepository(AnimalImageRemoteDataSource(AppComponent.provideAimService(component)))

    /**
     * Reads the locally saved pending events straight from the DAO, bypassing the screens.
     */
    private fun pendingEvents() = runBlocking { repositories.eventRepository().dao.getAllEvents() }

    @Test
    fun animalScreenByIdAndFromTheSearch() {
        logIn()
        val screen = fromHerd()
        val detail = shown<AnimalDetailFragment>(screen)
        // The detail fills asynchronously, so the test polls the main looper until the
        // identification appears.
        waitFor("detail") { detail.identificationText.text.toString() == "SP-001" }
        assertEquals("Cattle, 3 year", detail.speciesAgeText.text.toString())
        assertEquals("Sex: Betina", detail.sexText.text.toString())
        assertEquals("Birth date: 2021-03-10", detail.birthText.text.toString())
        assertEquals("National code: NC1001", detail.nationalCodeText.text.toString())
        // The first argument is only the assertion message; the visible ticker is what this check
        // is about.
        assertEquals("from the device's data", View.VISIBLE, detail.tickerView.visibility)

        // Changes the animal behind the open screen; clicking the ticker's message reloads it, and
        // once reloaded the ticker is gone.
        runBlocking { repositories.eventRepository().editAnimal(UpdateAnimalModel("1001", "SP-001X", "NC1001", null, null, null)) }
        detail.tickerView.tvMessage.performClick()
        waitFor("reloaded") { detail.identificationText.text.toString() == "SP-001X" }
        assertEquals(View.GONE, detail.tickerView.visibility)

        val search = start(SearchAnimalActivity::class.java, Intent(app, SearchAnimalActivity::class.java))
        search.etSearchAnimal.setText("NC1004")
        search.btnSearch.performClick()
        // peek leaves the intent queued, so next below can still consume and check it.
        waitFor("animal screen") { shadowOf(search).peekNextStartedActivity() != null }
        val found = start(AnimalActivity::class.java, next(search, AnimalActivity::class.java))
        val foundDetail = shown<AnimalDetailFragment>(found)
        waitFor("detail") { foundDetail.identificationText.text.toString() == "SP-004" }
        assertEquals("National code: NC1004", foundDetail.nationalCodeText.text.toString())
        // The header's texts come out in view order, title first and then subtitle, as the search
        // built them for animal 1004.
        assertEquals(listOf("SP-004 (1004) / NC1004", "Betina, 2 year"), texts(found.navView.getHeaderView(0)))
    }

    @Test
    fun historyTabListsTheEventsAndOpensOne() {
        logIn()
        // Posts one weight today. With the server's events that makes three history rows, of which
        // only the first (today) and the third (January) are checked.
        runBlocking { repositories.eventRepository().postWeight(EventWeightModel("1001", MeasureType.Weight, "325")) }
        val screen = fromHerd()
        screen.navView.menu.performIdentifierAction(R.id.nav_history, 0)
        // Lets the fragment transaction started by the menu action commit before shown reads the
        // current fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val history = shown<AnimalHistoryFragment>(screen)
        waitFor("history") { history.adapter.itemCount == 3 }
        val (today, _, january) = rows(history.recyclerView)
        assertTrue(texts(today).toString(), texts(today).any { it.startsWith("Weight - Weight 325 kg") })
        assertTrue(texts(january).containsAll(listOf("2024-01-05", "Weight - Weight 310 kg (scale BR)")))

        // Clicking the January row's weight text must open the event detail for that event, id
        // 5001.
        views(january).filterIsInstance<TextView>().first { it.text.startsWith("Weight") }.performClick()
        val intent = next(screen, AnimalEventActivity::class.java)
        assertEquals("5001", intent.getStringExtra("event_id"))
        val detail = start(AnimalEventActivity::class.java, intent)
        waitFor("event") { detail.eventTypeView.text.isNotEmpty() }
        assertEquals("Weight", detail.eventTypeView.text.toString())
        assertEquals("2024-01-05 09:00:00", detail.eventDateView.text.toString())
        assertEquals("Andi Petugas", detail.eventUserView.text.toString())
        assertTrue(detail.eventDataView.text.toString(), detail.eventDataView.text.contains("weight: 310"))
    }

    @Test
    fun updateAnimalIsSentAndShown() {
        logIn()
        val screen = fromHerd()
        val detail = shown<AnimalDetailFragment>(screen)
        waitFor("detail") { detail.identificationText.text.isNotEmpty() }
        detail.editButton.performClick()
        // The edit form is started for a result, and that request is kept so its intent can later
        // route the form's result back.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(UpdateAnimalActivity::class.java.name, asked.intent.component?.className)
        val form = start(UpdateAnimalActivity::class.java, asked.intent)
        waitFor("form") { form.identityInput.text.toString() == "SP-001" }
        assertEquals("3", form.ageInput.text.toString())
        // The unit spinner's position is one below the unit code that is sent: here position 3 for
        // "3 year", and below position 2 is sent as age_units "3" and then shown as "month".
        assertEquals(3, form.ageUnitSpinner.selectedItemPosition)
        assertTrue(form.findViewById<RadioButton>(R.id.rb_female)!!.isChecked)

        // A single space fails the check just as empty input does.
        form.identityInput.setText(" ")
        form.saveButton.performClick()
        assertEquals("Identifikasi must not be empty", form.identityInput.error.toString())
        form.identityInput.setText("SP-001B")
        form.ageInput.setText("")
        form.saveButton.performClick()
        assertEquals("Umur must not be empty", form.ageInput.error.toString())

        form.speciesInput.performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(SpeciesActivity::class.java.name, picker.intent.component?.className)
        // Delivers a species as if the picker had returned it; the model's id "2" is what the form
        // later sends as species_id.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("species_id", AnimalSpeciesUiModel("2", "Goat")))
        assertEquals("Goat", form.speciesInput.text.toString())
        // Choosing male is sent as sex "1" and afterwards shown as "Sex: Jantan".
        form.findViewById<View>(R.id.rb_male)!!.performClick()
        form.ageInput.setText("3")
        form.ageUnitSpinner.setSelection(2)
        // Lets the spinner's selection reach the form before saving.
        shadowOf(Looper.getMainLooper()).idle()
        form.saveButton.performClick()
        // The form finishes only when the save succeeds, so isFinishing marks that the request
        // went through.
        waitFor("sent") { form.isFinishing }

        // single() also fails if the form posted the update twice or not at all.
        val sent = server.posts("owner/animalUpdate").single()
        assertEquals(listOf("SP-001B", "2", "1", "3", "3"),
            listOf(sent["animal_identification"], sent["species_id"], sent["sex"], sent["age_value"], sent["age_units"]))
        // Robolectric does not pass results between activities, so the form's result code and
        // intent are handed to the animal screen by hand.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor("shown") { detail.identificationText.text.toString() == "SP-001B" }
        assertEquals("Goat, 3 month", detail.speciesAgeText.text.toString())
        assertEquals("Sex: Jantan", detail.sexText.text.toString())
    }

    @Test
    fun galleryShowsThePhotosAndUploadsACameraPicture() {
        logIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val first = File(app.cacheDir, "first.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Uploads one picture through the repository before opening the gallery, so the gallery
        // starts with exactly this URL.
        val firstUrl = runBlocking { images().addAnimalProfilePicture("1001", first) }
        val screen = fromHerd()
        val detail = shown<AnimalDetailFragment>(screen)
        waitFor("detail") { detail.identificationText.text.isNotEmpty() }
        detail.profileImage.performClick()
        val gallery = start(AnimalGalleryActivity::class.java, next(screen, AnimalGalleryActivity::class.java))
        waitFor("photos") { gallery.thumbnailAdapter.itemCount == 1 }
        assertEquals(listOf(firstUrl), gallery.thumbnailAdapter.items)

        gallery.btnCamera.performClick()
        val camera = shadowOf(gallery).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        // Writes the picture where the gallery expects the camera to leave it; the result intent
        // itself carries nothing.
        File(gallery.tempImagePath).writeBytes(byteArrayOf(9, 8, 7, 6))
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // The upload button appears only once the gallery has taken the returned picture.
        waitFor("upload button") { gallery.btnUpload.visibility == View.VISIBLE }
        gallery.btnUpload.performClick()
        waitFor("uploaded") { gallery.thumbnailAdapter.itemCount == 2 }
        // The upload's image field carries the temporary file's name.
        assertEquals(File(gallery.tempImagePath).name, server.posts("animal/addimage").last()["image"])
        assertEquals(View.GONE, gallery.btnUpload.visibility)
        assertEquals("Photo uploaded", snackbar(gallery)!!.messageView.text.toString())
        // After the upload, the gallery's items equal the server's thumbnails in the order the
        // server lists them.
        val urls = runBlocking { images().dataSource.getImages("1001") }.map { it.thumbnail }
        assertEquals(urls, gallery.thumbnailAdapter.items)
    }

    @Test
    fun galleryFindsTheCameraPictureAfterBeingRecreated() {
        logIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Opened directly with only an animal_id, since this test is about the camera picture and
        // not the animal screen.
        val screen = Robolectric.buildActivity(AnimalGalleryActivity::class.java, Intent(app, AnimalGalleryActivity::class.java).putExtra("animal_id", "1001")).setup()
        screen.get().btnCamera.performClick()
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        File(screen.get().tempImagePath).writeBytes(byteArrayOf(9, 8, 7, 6))
        // recreate destroys and rebuilds the activity between the camera start and its result. The
        // upload button then shows only if the rebuilt gallery still finds the picture at its
        // path.
        val gallery = screen.recreate().get()
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        waitFor("upload button") { gallery.btnUpload.visibility == View.VISIBLE }
    }

    @Test
    fun drawerOpensTheEventScreensForThisAnimal() {
        logIn()
        val screen = fromHerd()
        // Opened without animation, so there are no frames to wait for.
        screen.drawerLayout.openDrawer(GravityCompat.START, false)
        val events = mapOf(R.id.nav_oestrus to OestrusAnimalActivity::class.java,
            R.id.nav_insemination to InseminationAnimalActivity::class.java, R.id.nav_natural_mating to MatingAnimalActivity::class.java,
            R.id.nav_pregnancy_test to PregnantAnimalActivity::class.java, R.id.nav_birth to BirthAnimalActivity::class.java,
            R.id.nav_abortion to AbortionAnimalActivity::class.java, R.id.nav_disease_treatment to DiseaseTreatmentAnimalActivity::class.java,
            R.id.nav_routine to TreatmentAnimalActivity::class.java, R.id.nav_non_drug_procedures to ProcedureNonDrugAnimalActivity::class.java,
            R.id.nav_prostaglandin to ProstaglandinAnimalActivity::class.java, R.id.nav_vaccination to VaccinationProgramActivity::class.java,
            R.id.nav_weight to WeightAnimalActivity::class.java, R.id.nav_size to SizeAnimalActivity::class.java,
            R.id.nav_sapih to SapihAnimalActivity::class.java, R.id.nav_change_id to ChangeIdAnimalActivity::class.java,
            R.id.nav_sell to SellAnimalActivity::class.java, R.id.nav_dispose to DisposalAnimalActivity::class.java)
        for ((item, type) in events) {
            // Each item must report itself handled and start its own screen for animal 1001.
            // Because next consumes each intent, a missing start makes the class check fail.
            assertTrue(screen.navView.menu.performIdentifierAction(item, 0))
            assertEquals("1001", next(screen, type).getStringExtra("animal_id"))
        }
        // Sell also carries the herd id that fromHerd passed in, "101".
        screen.navView.menu.performIdentifierAction(R.id.nav_sell, 0)
        assertEquals("101", next(screen, SellAnimalActivity::class.java).getStringExtra("herd_id"))

        screen.navView.menu.performIdentifierAction(R.id.nav_new_herd, 0)
        // Kotlin's infix and binds tighter than !=, so this tests the clear-task bit of the flags.
        assertTrue(next(screen, MainActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        screen.navView.menu.performIdentifierAction(R.id.nav_back_to_animal, 0)
        assertTrue(screen.isFinishing)

        // For animal 1002 the menu has no oestrus or birth items, while weight stays.
        val male = fromHerd("1002", title = "SP-002 (1002) / NC1002", subtitle = "Jantan, 4 year")
        assertNull(male.navView.menu.findItem(R.id.nav_oestrus))
        assertNull(male.navView.menu.findItem(R.id.nav_birth))
        assertTrue(male.navView.menu.findItem(R.id.nav_weight) != null)
    }

    @Test
    fun failuresOnTheseScreens() {
        logIn()
        val screen = fromHerd()
        val detail = shown<AnimalDetailFragment>(screen)
        waitFor("detail") { detail.identificationText.text.isNotEmpty() }
        detail.editButton.performClick()
        val form = start(UpdateAnimalActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent)
        waitFor("form") { form.identityInput.text.toString() == "SP-001" }

        // a refusal shows the server's message
        form.nationalCodeInput.setText("NC1002")
        // 1002's national code given to 1001 is refused by the server. The refusal appears as a
        // snackbar holding that code, and the retry dialog is not created.
        form.saveButton.performClick()
        waitFor("refusal") { snackbar(form) != null }
        assertTrue(snackbar(form)!!.messageView.text.toString(), snackbar(form)!!.messageView.text.contains("NC1002"))
        assertNull(form.alertDialog)

        // an expired token asks to log in again
        server.expireTokens()
        // The reload after expiry gets a token failure, which the animal screen answers with its
        // expiry dialog.
        detail.tickerView.tvMessage.performClick()
        waitFor("expired dialog") { screen.expireTokenDialog?.isShowing == true }

        // any other failure: try again (sent again), or save as a pending event
        form.nationalCodeInput.setText("NC1001")
        form.identityInput.setText("SP-001D")
        // With the server gone, requests fail without any answer, which is the case the
        // save-or-retry dialog covers.
        server.stop()
        form.saveButton.performClick()
        waitFor("save or retry dialog") { form.alertDialog?.isShowing == true }
        val states = mutableListOf<Any>()
        // LiveData first hands a new observer the current value, the failure just shown, so
        // states[0] is that failure and the retry adds Loading then Fail.
        form.getViewModel().state.observeForever { states += it }
        // The negative button retries the request.
        form.alertDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("sent again and failed again") { states.size == 3 && form.alertDialog!!.isShowing }
        assertTrue(states.toString(), states[1] is Resource.Loading<*> && states[2] is Resource.Fail<*>)
        withoutEventTable {
            // With the table away, the positive button's local save fails, adding a fourth state
            // while the dialog stays open.
            form.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the failed local save reported") { states.size == 4 && form.alertDialog!!.isShowing }
        }
        // The table is back, so the same button now stores the update as a pending event.
        form.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("pending event") { pendingEvents().isNotEmpty() }
        val pending = pendingEvents().single()
        // The pending event is typed as an animal update, and its value holds the new
        // identification.
        assertEquals(EventType.UpdateAnimal.code, pending.type)
        assertTrue(pending.value, pending.value.contains("SP-001D"))
    }
}
