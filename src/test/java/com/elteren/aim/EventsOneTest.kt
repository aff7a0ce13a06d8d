/*
 * Robolectric tests that drive each event screen opened with an animal id against AimStubServer,
 * checking both the fields it posts and the failure handling around a save. open logs in, caches
 * the herd's animals and can dispose the animal first so the server refuses every save. It then
 * starts the screen and waits until the save button is enabled. Success tests fill the form, press
 * save, read the last post recorded for the screen's route and look for the event in the animal's
 * history. Failure tests share failurePaths, and pickers are run by pick, which builds the started
 * picker from its own intent and hands its result back to the caller.
 */
package com.elteren.aim

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseMainActivity
import app.data.event.EventType
import app.herd.uimodel.DiseaseUiModel
import app.herd.uimodel.DrugUiModel
import app.herd.uimodel.SignUiModel
import com.elteren.aim.data.repository.data.DisposalType
import com.elteren.aim.data.repository.data.EventDiseaseModel
import com.elteren.aim.data.repository.data.EventDisposalModel
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity
import com.elteren.aim.presentation.event.activity.DiseaseActivity
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity
import com.elteren.aim.presentation.event.activity.DrugActivity
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity
import com.elteren.aim.presentation.event.activity.SignActivity
import com.elteren.aim.presentation.event.activity.SimpleHerdActivity
import com.elteren.aim.presentation.event.activity.SimpleHerdDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.AimStubServer

/** The event screens the animal screen's event menu opens with the animal's id ("animal_id"). */
class EventsOneTest : AppTest() {

    /** Logs in, caches the herd's animals as the herd screen does, opens the screen as the event menu does. */
    private fun <A : BaseMainActivity> open(type: Class<A>, animalId: String, herdId: String, disposed: Boolean = false): A {
        logIn()
        runBlocking {
            repositories.herdRepository().getAnimals(herdId)
            // Disposing the animal through the repository before the screen opens makes every
            // later save on it come back refused, and failurePaths waits for exactly that refusal
            // ("has been disposed").
            if (disposed) repositories.eventRepository().postDisposal(EventDisposalModel(animalId, DisposalType.Dead))
        }
        // The intent carries only "animal_id". setup() takes the activity through create, start
        // and resume, so its view model begins loading at once.
        val activity = Robolectric.buildActivity(type, Intent(app, type).putExtra("animal_id", animalId)).setup().get()
        // Tests act only after this, on a screen whose save button is enabled because the animal's
        // edit right has loaded.
        waitFor("the edit right enables saving") { activity.findViewById<View>(R.id.btn_save)!!.isEnabled }
        return activity
    }

    /**
     * Collects the text of every TextView below the view, depth first. Buttons are TextViews, so
     * their labels are included, and views that hold no text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Uses a substring match, so a message that the screen wraps in longer text still counts.
     */
    private fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    /**
     * A dialog that has been dismissed gives null here, so an earlier dialog that is still
     * recorded as the latest never counts as showing.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The `== true` turns "no dialog showing" (null) into false, so this can be polled by waitFor.
     */
    private fun dialogShows(text: String) = dialog()?.let { d -> texts(d.window!!.decorView).any { it.contains(text) } } == true

    /**
     * Screens may show either a framework or an AppCompat AlertDialog, so both are handled.
     * Anything else means no dialog is showing, and the test fails.
     */
    private fun clickDialog(which: Int) {
        when (val d = dialog()) {
            is android.app.AlertDialog -> d.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
            else -> throw AssertionError("no dialog shows")
        }
        // Idling the main looper runs the work the button's listener posted before the caller
        // starts its next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveClicked(activity: Activity) = activity.findViewById<View>(R.id.btn_save)!!.performClick()

    /**
     * Polls until the server has recorded at least one post on the route, then returns the latest
     * one as a field-to-value map.
     */
    private fun posted(route: String): Map<String, String> {
        waitFor("the post to $route") { server.posts(route).isNotEmpty() }
        return server.posts(route).last()
    }

    /**
     * Flattens the history's groups into one list of event type names, for the contains checks in
     * the tests.
     */
    private fun history(animalId: String) =
        runBlocking { repositories.animalRepository().getAnimalHistory(animalId) }.flatMap { it.events }.map { it.eventType }

    /**
     * Reads the locally stored pending events straight from the dao on Dispatchers.IO, without
     * going through any screen.
     */
    private fun pending() = runBlocking { withContext(Dispatchers.IO) { repositories.eventRepository().dao.getAllEvents() } }

    /** Runs the picker the screen started, taps the row showing [text], and hands its result back. */
    private fun <P : Activity> pick(from: Activity, picker: Class<P>, text: String) {
        // nextStartedActivityForResult removes the start from the queue, so each pick consumes the
        // next picker the screen launched. The class check fails fast on a wrong picker.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(picker.name, started.intent.component!!.className)
        val activity = Robolectric.buildActivity(picker, started.intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is measured and laid out by hand so the RecyclerView binds rows. This repeats
        // on every poll because the picker's items arrive asynchronously.
        waitFor("$text in the picker") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); texts(list).any { it.contains(text) } }
        // first() throws if no row matches, but the wait above has already seen the text.
        val row: View = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
        row.performClick()
        assertTrue(activity.isFinishing)
        // The picker's result code and intent are delivered to the caller's onActivityResult,
        // under the request code of the start taken above.
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    /**
     * The failure paths of an event screen, with [save] entering the form and pressing save: a refusal
     * shows the server's message; another failure offers save locally (a pending event) or try again.
     * The retry reaches a new server that does not know the screen's token: the expired token dialog.
     */
    private fun failurePaths(activity: BaseMainActivity, type: EventType, save: () -> Unit) {
        // The animal was disposed in open, so this first save gets the server's refusal.
        save()
        waitFor("the refusal's message") { shows(activity, "has been disposed") }
        // The port is kept so that a server started later listens where the app already sends its
        // requests.
        val port = server.port()
        // With the server down the save fails without a refusal, so the screen offers to save
        // locally.
        server.stop()
        save()
        waitFor("the failure dialog") { dialogShows(app.getString(R.string.dialog_confirm_save)) }
        // Inside withoutEventTable the local save is expected to fail, so the same dialog must
        // come back after the positive button.
        withoutEventTable {
            clickDialog(BUTTON_POSITIVE)
            waitFor("the failure dialog after a failed local save") { dialogShows(app.getString(R.string.dialog_confirm_save)) }
        }
        // Outside that block the positive button saves the event locally.
        clickDialog(BUTTON_POSITIVE)
        // Saved: a message, or on the disease screen the offer to add case images.
        waitFor("saved on the device") { shows(activity, "successfully save data") || dialogShows(app.getString(R.string.add_image_message)) }
        // single() also proves that exactly one pending event exists, so the failed local save
        // above stored nothing.
        assertEquals(type.code, pending().single().type)
        assertEquals("named as the screen", activity.subtitle, pending().single().label)
        // The server is still down, so this save fails again and the dialog offers to try again.
        save()
        waitFor("the failure dialog again") { dialogShows(app.getString(R.string.action_try_again)) }
        server = AimStubServer.start(port)
        // The negative button retries. The new server has never issued the screen's token, so the
        // retry ends in the expired token dialog.
        clickDialog(BUTTON_NEGATIVE)
        waitFor("the expired token dialog") { dialogShows(app.getString(R.string.token_expired_error_message)) }
    }

    @Test
    fun abortionSendsTheTrimester() {
        val activity = open(AbortionAnimalActivity::class.java, "1001", "101")
        // Selecting rb_2 is expected to post trimester "2".
        activity.findViewById<View>(R.id.rb_2)!!.performClick()
        saveClicked(activity)
        assertEquals("2", posted("event/abortion")["trimester"])
        assertTrue(history("1001").contains("Abortion"))
    }

    @Test
    fun abortionFailures() {
        val activity = open(AbortionAnimalActivity::class.java, "1001", "101", disposed = true)
        failurePaths(activity, EventType.Abortion) { saveClicked(activity) }
    }

    @Test
    fun birthSendsAliveSexCalfAndDate() {
        // Animal 1004 of herd 102. The first empty save checks that identification is validated
        // before the birth date.
        val activity = open(BirthAnimalActivity::class.java, "1004", "102")
        saveClicked(activity)
        assertNotNull("calf identification required", activity.etIdentity.error)
        activity.etIdentity.setText("CALF-9")
        activity.findViewById<View>(R.id.rb_male)!!.performClick()
        saveClicked(activity)
        assertNotNull("birth date required", activity.etBirthDate.error)
        // The date is set through the field's DatePickerDialog, as a user would set it.
        activity.etBirthDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 6) }.getButton(BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024-5-6", activity.etBirthDate.text.toString())
        saveClicked(activity)
        val post = posted("event/birth")
        // is_live is "true" without any click, so alive is the form's default. Clicking rb_male
        // gives sex_id "1".
        assertEquals(listOf("true", "1", "CALF-9", "2024-5-6"), listOf(post["is_live"], post["sex_id"], post["calf_id"], post["birth_date"]))
        // After a successful send the form is cleared.
        waitFor("the form cleared") { activity.etIdentity.text.isNullOrEmpty() }
        assertTrue(history("1004").contains("Birth"))
    }

    @Test
    fun birthFailures() {
        val activity = open(BirthAnimalActivity::class.java, "1004", "102", disposed = true)
        failurePaths(activity, EventType.Birth) {
            // The birth date is typed straight into the field, skipping the picker, because
            // failurePaths repeats this block on every save.
            activity.etIdentity.setText("CALF-9"); activity.etBirthDate.setText("2024-5-6"); saveClicked(activity)
        }
    }

    @Test
    fun changeIdentificationFindsTheAnimalUnderTheNewOne() {
        val activity = open(ChangeIdAnimalActivity::class.java, "1007", "103")
        saveClicked(activity)
        assertNotNull(activity.etChangeId.error)
        activity.etChangeId.setText("KB-107")
        saveClicked(activity)
        // The new identification is posted under "new_id".
        assertEquals("KB-107", posted("owner/change")["new_id"])
        waitFor("the form cleared") { activity.etChangeId.text.isNullOrEmpty() }
        // getUpdatedAnimals refetches the herd. first takes the animal list out of the returned
        // pair.
        val animals = runBlocking { repositories.herdRepository().getUpdatedAnimals("103") }.first
        // single() requires exactly one animal with the new identification, and it must keep the
        // id "1007".
        assertEquals("1007", animals.single { it.identification == "KB-107" }.id)
        assertTrue(history("1007").contains("Change identification"))
    }

    @Test
    fun changeIdentificationFailures() {
        val activity = open(ChangeIdAnimalActivity::class.java, "1007", "103", disposed = true)
        failurePaths(activity, EventType.ChangeIdentification) { activity.etChangeId.setText("KB-107"); saveClicked(activity) }
    }

    @Test
    fun diseaseAndTreatmentThroughThePickersThenOffersCaseImages() {
        val activity = open(DiseaseTreatmentAnimalActivity::class.java, "1002", "101")
        saveClicked(activity)
        // A sign is the first required entry, so its input carries the error.
        assertNotNull("a sign is required", activity.signView.signInput.error)
        activity.signView.signInput.performClick()
        pick(activity, SignActivity::class.java, "Fever")
        // Each "+" press on the main sign row adds one row to additionalSignContainer. Two presses
        // give two rows.
        activity.signView.actionButton.performClick() // "+": a second sign row
        activity.signView.actionButton.performClick()
        assertEquals(2, activity.additionalSignContainer.childCount)
        // "-" on the first added row removes it, leaving one added row, which then gets its own
        // sign.
        activity.signViews[0].actionButton.performClick() // "-": removed
        assertEquals(1, activity.signViews.size)
        activity.signViews[0].signInput.performClick()
        pick(activity, SignActivity::class.java, "Lameness")
        activity.diseaseView.diseaseInput.performClick()
        pick(activity, DiseaseActivity::class.java, "Anthrax")
        activity.drugView.drugInput.performClick()
        pick(activity, DrugActivity::class.java, "Ivermectin")
        saveClicked(activity)
        assertNotNull("a dose is required", activity.drugView.doseInput.error)
        activity.drugView.doseInput.setText("5")
        saveClicked(activity)
        val post = posted("case/report")
        // Fever and Lameness are posted as the JSON array of their ids, and Anthrax as a one-id
        // diagnoses array.
        assertEquals(listOf("[\"1\",\"2\"]", "[\"2\"]"), listOf(post["signs"], post["diagnoses"]))
        // Substring checks keep this independent of the key order inside the drugs JSON.
        assertTrue(post["drugs"]!!.contains("\"drug_id\":\"2\"") && post["drugs"]!!.contains("\"dose\":\"5\""))
        assertTrue(history("1002").contains("Disease case"))
        waitFor("the offer to add case images") { dialogShows(app.getString(R.string.add_image_message)) }
        // Accepting the offer starts the image screen with a non-empty "case_id". The form is
        // cleared and the added sign rows are gone.
        clickDialog(BUTTON_POSITIVE)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DiseaseTreatmentAnimalImageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("case_id")!!.isNotEmpty())
        assertTrue(activity.signView.signInput.text.isNullOrEmpty() && activity.signViews.isEmpty())
    }

    @Test
    fun diseaseAndTreatmentFailures() {
        val activity = open(DiseaseTreatmentAnimalActivity::class.java, "1002", "101", disposed = true)
        failurePaths(activity, EventType.Disease) {
            // Results are fed straight into onActivityResult under each view's viewId with the UI
            // models as extras. This skips the pickers, since failurePaths repeats the block on
            // every save.
            activity.onActivityResult(activity.signView.viewId, Activity.RESULT_OK, Intent().putExtra("sign_id", SignUiModel("1", "Fever")))
            activity.onActivityResult(activity.diseaseView.viewId, Activity.RESULT_OK, Intent().putExtra("disease_id", DiseaseUiModel("2", "Anthrax")))
            activity.onActivityResult(activity.drugView.viewId, Activity.RESULT_OK, Intent().putExtra("drug_id", DrugUiModel("2", "Ivermectin", "ml")))
            activity.drugView.doseInput.setText("5")
            saveClicked(activity)
        }
    }

    /** Opens the case image screen as the disease screen does, with the camera allowed. */
    private fun openCaseImages(caseId: String, msgId: String): ActivityController<DiseaseTreatmentAnimalImageActivity> {
        val intent = Intent(app, DiseaseTreatmentAnimalImageActivity::class.java).putExtra("case_id", caseId).putExtra("msg_id", msgId)
        // CAMERA is granted so the add button goes on to the capture intent instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The controller is returned, not the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(DiseaseTreatmentAnimalImageActivity::class.java, intent).setup()
    }

    /** Takes a photo; the result goes to the screen that [returnedTo] gives once the camera is done. */
    private fun takePhoto(activity: DiseaseTreatmentAnimalImageActivity, returnedTo: () -> DiseaseTreatmentAnimalImageActivity = { activity }) {
        activity.btnAddImage.performClick()
        // The capture intent must use ACTION_IMAGE_CAPTURE.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes the photo to the address it was handed and returns no data.
        app.contentResolver.openOutputStream(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        // returnedTo runs only after the photo is written, so with a recreated screen the result
        // goes to the new instance.
        val screen = returnedTo()
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // The add button turns into an upload button once the photo is ready, and the second click
        // uploads it.
        waitFor("the photo ready to upload") { screen.btnAddImage.text == app.getString(R.string.upload) }
        screen.btnAddImage.performClick()
    }

    @Test
    fun caseImageFromTheCameraIsUploadedAndListed() {
        logIn()
        // postDisease returns a pair. Its first value is used as "case_id" and its second as
        // "msg_id".
        val case = runBlocking {
            repositories.eventRepository().postDisease(EventDiseaseModel("1002", listOf(SignUiModel("1", "Fever")), emptyList(), emptyList()))
        }
        val activity = openCaseImages(case.first, case.second).get()
        takePhoto(activity)
        assertEquals(case.first, posted("case/addImage")["case_id"])
        waitFor("the uploaded image in the list") { activity.adapter.itemCount == 1 }
        // The listed item is expected to point at the server's "/files/" path for the uploaded
        // image.
        assertTrue(activity.adapter.items[0].toString().contains("/files/"))
        assertTrue(shows(activity, app.getString(R.string.message_success_upload)))
    }

    @Test
    fun caseImageFailures() {
        logIn()
        // The server does not know case 999, so the upload is refused with a message naming that
        // case.
        val activity = openCaseImages("999", "1").get()
        takePhoto(activity)
        waitFor("the refusal's message") { shows(activity, "Unknown case 999") }
        val port = server.port()
        server.stop()
        // With the server down the second upload fails with the default error, which shows in a
        // snackbar with an action.
        activity.btnAddImage.performClick() // "Upload" again
        waitFor("the failure with its retry") { shows(activity, app.getString(R.string.default_error_message)) }
        server = AimStubServer.start(port)
        // The snackbar's action retries against the restarted server, which does not know the
        // session token.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        waitFor("the expired token dialog") { dialogShows(app.getString(R.string.token_expired_error_message)) }
    }

    @Test
    fun caseImageTakenWhileTheScreenIsRecreatedIsStillFound() {
        logIn()
        val screen = openCaseImages("999", "1")
        // takePhoto hands the camera result to the recreated screen and waits for its upload
        // button, so the photo's address must survive recreation.
        takePhoto(screen.get()) { screen.recreate().get() }
    }

    @Test
    fun disposalSendsTheReason() {
        val activity = open(DisposalAnimalActivity::class.java, "1005", "102")
        activity.findViewById<View>(R.id.rb_died)!!.performClick()
        saveClicked(activity)
        // The posted disposal_type must equal DisposalType.Dead's value after rb_died is selected.
        assertEquals(DisposalType.Dead.value, posted("owner/disposal")["disposal_type"])
        assertTrue(history("1005").contains("Disposal"))
    }

    @Test
    fun disposalFailures() {
        val activity = open(DisposalAnimalActivity::class.java, "1005", "102", disposed = true)
        failurePaths(activity, EventType.Disposal) { saveClicked(activity) }
    }

    @Test
    fun inseminationSendsBullAndBatch() {
        val activity = open(InseminationAnimalActivity::class.java, "1004", "102")
        // Bull is validated first, then batch. Each empty save marks only the next missing field.
        saveClicked(activity)
        assertNotNull(activity.etBull.error)
        activity.etBull.setText("1006")
        saveClicked(activity)
        assertNotNull(activity.etBatch.error)
        activity.etBatch.setText("B-7")
        saveClicked(activity)
        val post = posted("event/insemination")
        assertEquals(listOf("1006", "B-7"), listOf(post["bull_id"], post["batch_id"]))
        assertTrue(history("1004").contains("Insemination"))
    }

    @Test
    fun inseminationFailures() {
        val activity = open(InseminationAnimalActivity::class.java, "1004", "102", disposed = true)
        failurePaths(activity, EventType.Insemination) { activity.etBull.setText("1006"); activity.etBatch.setText("B-7"); saveClicked(activity) }
    }

    @Test
    fun naturalMatingWithABullPickedFromAHerd() {
        val activity = open(MatingAnimalActivity::class.java, "1007", "103")
        // Picking a bull before a herd only shows a message asking for a herd.
        activity.etBull.performClick()
        waitFor("a herd asked for first") { shows(activity, app.getString(R.string.message_require_herd)) }
        saveClicked(activity)
        assertNotNull(activity.etHerdId.error)
        activity.etHerdId.performClick()
        pick(activity, SimpleHerdActivity::class.java, "Ternak Lestari")
        activity.etBull.performClick()
        // peek leaves the start queued for the next pick. The bull picker is limited to the picked
        // herd, "103".
        assertEquals("103", shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra("herd_id"))
        pick(activity, SimpleHerdDetailActivity::class.java, "SP-006")
        saveClicked(activity)
        val post = posted("event/mating")
        // bull_id is the id of the row picked as "SP-006".
        assertEquals(listOf("1006", "103"), listOf(post["bull_id"], post["herd_id"]))
        assertTrue(history("1007").contains("Natural mating"))
    }

    @Test
    fun naturalMatingFailures() {
        val activity = open(MatingAnimalActivity::class.java, "1007", "103", disposed = true)
        failurePaths(activity, EventType.Mating) {
            // Herd and bull results are fed straight into onActivityResult, because failurePaths
            // repeats this block on every save.
            activity.onActivityResult(8872, Activity.RESULT_OK, Intent().putExtra("herd_id", "103").putExtra("herd_name", "Ternak Lestari"))
            activity.onActivityResult(8874, Activity.RESULT_OK, Intent().putExtra("animal_id", "1006").putExtra("animal_name", "SP-006"))
            saveClicked(activity)
        }
    }

    @Test
    fun oestrusIsSent() {
        val activity = open(OestrusAnimalActivity::class.java, "1003", "101")
        // Oestrus needs no entries beyond the animal, so the first save posts it and shows the
        // success message.
        saveClicked(activity)
        assertEquals("1003", posted("event/oestrus")["animal_id"])
        waitFor("the success message") { shows(activity, "successfully sent data") }
        assertTrue(history("1003").contains("Oestrus"))
    }

    @Test
    fun oestrusFailures() {
        val activity = open(OestrusAnimalActivity::class.java, "1003", "101", disposed = true)
        failurePaths(activity, EventType.Oestrus) { saveClicked(activity) }
    }

    @Test
    fun pregnancyTestSendsPregnantAndMonth() {
        val activity = open(PregnantAnimalActivity::class.java, "1001", "101")
        saveClicked(activity)
        // An empty month is refused before anything is sent.
        assertNotNull(activity.etMonth.error)
        activity.findViewById<View>(R.id.rb_pregnant)!!.performClick()
        activity.etMonth.setText("3")
        saveClicked(activity)
        val post = posted("event/pregnancy")
        // is_pregnant is "true" after rb_pregnant, and the typed month is posted as "months".
        assertEquals(listOf("true", "3"), listOf(post["is_pregnant"], post["months"]))
        assertTrue(history("1001").contains("Pregnancy test"))
    }

    @Test
    fun pregnancyTestFailures() {
        val activity = open(PregnantAnimalActivity::class.java, "1001", "101", disposed = true)
        failurePaths(activity, EventType.Pregnant) { activity.etMonth.setText("3"); saveClicked(activity) }
    }
}
