/*
 * Runs shared checks across eight event screens, each described by a Form. A Form holds the screen
 * class, its post route and event type, and lambdas that reach the save button, a LiveData whose
 * first value marks the animal as loaded, the field that shows a missing-entry error, and a fill
 * routine. open starts a screen for animal 1001 and waits on that LiveData, filled also fills it,
 * and sends presses save and checks the recorded post and the history text. The table tests loop
 * over forms for edit rights, validation, expired tokens, refusals and the offline save dialog.
 */
package com.elteren.aim

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListActivity
import app.base.BaseMainActivity
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventDisposalModel
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity
import com.elteren.aim.presentation.event.activity.SellAnimalActivity
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity
import com.elteren.aim.data.repository.data.DisposalType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The event screens opened from the animal screen's event menu, against the stand-in. */
class EventsTwoTest : AppTest() {

    /** One event screen: how the menu opens it, its save button, the edit-right flag, the entries a send needs. */
    private class Form<A : BaseMainActivity>(
        val type: Class<A>, val post: String, val eventType: EventType,
        val save: (A) -> View, val canEdit: (A) -> LiveData<Boolean>, val required: (A) -> TextView,
        val fill: EventsTwoTest.(A) -> Unit,
    )

    /**
     * Each entry wires one screen. canEdit uses whichever LiveData that screen's view model
     * exposes, and open only waits for it to hold a value.
     */
    private val procedure = Form(ProcedureNonDrugAnimalActivity::class.java, "event/procedure", EventType.Procedure,
        { it.btnSave }, { it.getViewModel().sent }, { it.etProcedure }, { pick(it, it.etProcedure, "Castration") })
    private val prostaglandin = Form(ProstaglandinAnimalActivity::class.java, "event/prostaglandin", EventType.Prostaglandin,
        { it.btnSave }, { it.getViewModel().allowEdit }, { it.etInjectDate }, { date(it.etInjectDate) })
    private val sapih = Form(SapihAnimalActivity::class.java, "event/sapih", EventType.Sapih,
        { it.btnSave }, { it.getViewModel().allowEdit }, { it.etSapihDate }, { date(it.etSapihDate) })
    /**
     * For the buyer, "Makmur" is typed into the picker's search before the row is chosen.
     */
    private val sell = Form(SellAnimalActivity::class.java, "owner/sale", EventType.Sell,
        { it.btnSave }, { it.getViewModel().sentFlag }, { it.etBuyer }, { pick(it, it.etBuyer, "Ternak Makmur", term = "Makmur") })
    private val size = Form(SizeAnimalActivity::class.java, "event/size", EventType.Size,
        { it.saveButton }, { it.getViewModel().sent }, { it.chestSizeInput }, {
            it.chestSizeInput.setText("120"); it.gumbaHeightInput.setText("110"); it.bodyLengthInput.setText("130")
        })
    private val treatment = Form(TreatmentAnimalActivity::class.java, "event/treatment", EventType.Treatment,
        { it.saveButton }, { it.getViewModel().sent }, { it.drugView.drugInput }, {
            pick(it, it.drugView.drugInput, "Ivermectin"); it.drugView.doseInput.setText("5")
        })
    private val vaccination = Form(VaccinationProgramActivity::class.java, "event/vaccination", EventType.VaccinationProgram,
        { it.saveButton }, { it.getViewModel().isSubmitting }, { it.dateInput }, {
            pick(it, it.programInput, "Anthrax yearly"); date(it.dateInput)
        })
    private val weight = Form(WeightAnimalActivity::class.java, "event/weight", EventType.Weight,
        { it.saveButton }, { it.getViewModel().isSubmitting }, { it.valueInput }, {
            it.findViewById<View>(R.id.rb_weight)!!.performClick(); it.valueInput.setText("250")
        })
    /**
     * The cast erases each form's screen type so all fit one list. Every lambda still receives the
     * screen built from that form's own type.
     */
    @Suppress("UNCHECKED_CAST")
    private val forms = listOf(procedure, prostaglandin, sapih, sell, size, treatment, vaccination, weight).map { it as Form<BaseMainActivity> }

    /** Logs in and caches herd 101 (animal 1001, female, is read from the database by every form). */
    private fun start(email: String = "officer@example.org", password: String = "secret1") {
        logIn(email, password)
        // Herd 101 is cached before any screen opens, so each form can read animal 1001 locally.
        runBlocking { repositories.herdRepository().getAnimals("101") }
    }

    /** Starts the form as the animal drawer does (extra "animal_id", plus "herd_id" for Sell) and waits for the animal. */
    private fun <A : BaseMainActivity> open(form: Form<A>): A {
        val intent = Intent(app, form.type).putExtra("animal_id", "1001")
        // Sell also needs the seller's herd. The check is by identity against the sell entry.
        if (form === sell) intent.putExtra("herd_id", "101")
        val activity = Robolectric.buildActivity(form.type, intent).setup().get()
        // The screen counts as loaded once canEdit holds any value, true or false.
        waitFor("${form.type.simpleName} loads the animal") { form.canEdit(activity).value != null }
        return activity
    }

    /**
     * The test instance is passed as fill's receiver so fill can call pick and date.
     */
    private fun <A : BaseMainActivity> filled(form: Form<A>): A = open(form).also { form.fill(this, it) }

    /** Clicks the field, runs the picker it starts against the stand-in, picks the row and hands its result back. */
    private fun pick(caller: Activity, field: View, label: String, term: String = "") {
        field.performClick()
        val started = shadowOf(caller).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<BaseListActivity<*>>
        val picker = Robolectric.buildActivity(type, started.intent).setup().get()
        if (term.isNotEmpty()) {
            // Typing the term and sending IME_ACTION_DONE runs the picker's search, narrowing the
            // rows before the label is matched.
            picker.etSearch.setText(term)
            picker.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // This is re-run on every poll because rows are rebound as data arrives. The match is by
        // prefix of the row's title.
        val row = { rows(picker.recyclerView).firstOrNull { it.second.startsWith(label) }?.first }
        waitFor("$label listed") { row() != null }
        row()!!.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun rows(list: RecyclerView): List<Pair<View, String>> {
        // Exact 1080×1920 measure specs give the RecyclerView a real size, so it binds and lays
        // out visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it to it.findViewById<TextView>(R.id.tv_title_label)!!.text.toString() }
    }

    /** Clicks the date field and sets 5 March 2024 in the date picker it shows. */
    private fun date(field: View) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month index 2 is zero-based, so it appears as 3 in the date field and in the posted
        // date.
        picker.updateDate(2024, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

    /**
     * Unlike EventsOneTest, this reads each event's description, so assertions can check the
     * rendered text.
     */
    private fun history() =
        runBlocking { repositories.animalRepository().getAnimalHistory("1001") }.flatMap { it.events }.map { it.description }

    /** Saves the filled form, waits for the success message and checks the post the stand-in recorded and the animal's history. */
    private fun <A : BaseMainActivity> sends(form: Form<A>, activity: A, history: String, vararg fields: Pair<String, String>) {
        form.save(activity).performClick()
        waitFor("${form.post} posted and reported") { activity.shows("successfully sent data") }
        // single() requires exactly one post on the form's route.
        val sent = server.posts(form.post).single()
        // Each expected field is checked using its key as the failure message.
        fields.forEach { (k, v) -> assertEquals(k, v, sent[k]) }
        // On failure, the message lists all history descriptions.
        assertTrue(history().toString(), history().contains(history))
    }

    @Test
    fun procedureAndDrugPickersListTheServersItemsAndHandThePickBack() {
        start()
        val form = open(procedure)
        // Searching "horn" narrows the list to Dehorning. The picked procedure is then held in
        // selectedDrug with id "2".
        pick(form, form.etProcedure, "Dehorning", term = "horn")
        assertEquals("Dehorning", form.etProcedure.text.toString())
        assertEquals("2", form.selectedDrug.id)

        val routine = open(treatment)
        pick(routine, routine.drugView.drugInput, "Albendazole")
        assertEquals("Albendazole", routine.drugView.drugInput.text.toString())
        // The unit label follows the picked drug.
        assertEquals("tablet", routine.drugView.unitLabel.text.toString())
    }

    @Test
    fun procedureWithoutDrugIsSentAndInTheHistory() {
        start()
        sends(procedure, filled(procedure), "Procedure: Castration", "animal_id" to "1001", "procedure_id" to "1")
    }

    @Test
    fun prostaglandinDateIsSent() {
        start()
        sends(prostaglandin, filled(prostaglandin), "Prostaglandin injection on 2024-3-5", "penyuntikan_date" to "2024-3-5")
    }

    @Test
    fun weaningDateIsSent() {
        start()
        sends(sapih, filled(sapih), "Weaned on 2024-3-5", "sapih_date" to "2024-3-5")
    }

    @Test
    fun saleToTheBuyerHerdPickedFromTheHerdListIsSent() {
        start()
        // buyer_id is the picked herd, and herd_id is the seller's herd from the intent extra.
        sends(sell, filled(sell), "Sold to herd Ternak Makmur", "animal_id" to "1001", "buyer_id" to "102", "herd_id" to "101")
    }

    @Test
    fun sizeMeasuresAreSent() {
        start()
        sends(size, filled(size), "Chest girth 120 cm, withers height 110 cm, body length 130 cm",
            "ld" to "120", "tg" to "110", "pb" to "130")
    }

    @Test
    fun treatmentRowsAddedAndRemovedAreSentWithTheirDoses() {
        start()
        val form = filled(treatment)
        // Each press on the main row's button adds one drug row, and the destructuring takes those
        // two added rows.
        form.drugView.actionButton.performClick()
        form.drugView.actionButton.performClick()
        val (second, third) = form.additionalDrugViews
        pick(form, second.drugInput, "Albendazole")
        second.doseInput.setText("2")
        // The third row removes itself, leaving one added row. The removed row is absent from the
        // posted JSON, and the rows are sent in order.
        third.actionButton.performClick()
        assertEquals(1, form.additionalDrugContainer.childCount)
        sends(treatment, form, "Treatment: Ivermectin 5 ml, Albendazole 2 tablet",
            "treatments" to """[{"drug_id":"2","dose":"5"},{"drug_id":"4","dose":"2"}]""")
    }

    @Test
    fun vaccinationProgramFromTheListAndDateAreSent() {
        start()
        sends(vaccination, filled(vaccination), "Vaccination: Anthrax yearly on 2024-3-5", "program_id" to "1", "vaccine_date" to "2024-3-5")
    }

    @Test
    fun weightValueAndScaleAreSent() {
        start()
        val form = filled(weight)
        // Selecting rb_weight switches the unit label to kg.
        assertEquals("kg", form.unitLabel.text.toString())
        sends(weight, form, "Weight 250 kg (scale BR)", "weight" to "250", "scale_type" to "BR")
    }

    @Test
    fun theAnimalsEditRightEnablesSaving() {
        // This account lacks the edit right, so every form's save button stays disabled once the
        // animal loads.
        start("viewer@example.org", "secret3")
        forms.forEach { form -> assertFalse(form.type.simpleName, form.save(open(form)).isEnabled) }
    }

    @Test
    fun aMissingEntryMarksItsFieldAndSendsNothing() {
        start()
        forms.forEach { form ->
            val activity = open(form)
            form.save(activity).performClick()
            // The required field's error must mention that it must not be empty, and nothing may
            // be posted on the form's route.
            assertTrue(form.type.simpleName, form.required(activity).error?.contains("must not be empty") == true)
            assertTrue(server.posts(form.post).isEmpty())
        }
    }

    @Test
    fun anExpiredTokenGivesTheLogInAgainDialog() {
        start()
        // All forms are opened and filled while the token is still valid. Only the saves see it
        // expired.
        val filled = forms.map { it to filled(it) }
        server.expireTokens()
        filled.forEach { (form, activity) ->
            form.save(activity).performClick()
            // Each screen must show its own expireTokenDialog.
            waitFor("${form.type.simpleName} token dialog") { activity.expireTokenDialog?.isShowing == true }
        }
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        start()
        val filled = forms.map { it to filled(it) }
        // The animal is disposed only after every form has opened, so each save, not the loading,
        // meets the refusal.
        runBlocking { repositories.eventRepository().postDisposal(EventDisposalModel("1001", DisposalType.Dead)) }
        filled.forEach { (form, activity) ->
            form.save(activity).performClick()
            waitFor("${form.type.simpleName} shows the refusal") { activity.shows("has been disposed") }
        }
    }

    @Test
    fun anyOtherFailureOffersTryAgainAndSaveLocallyAsAPendingEvent() {
        start()
        val filled = forms.map { it to filled(it) }
        server.stop()
        filled.forEach { (form, activity) ->
            val before = ShadowAlertDialog.getLatestAlertDialog()
            form.save(activity).performClick()
            waitFor("${form.type.simpleName} save dialog") { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it.isShowing } }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            var shownAgain = false
            // The listener flags each time the same dialog is shown again.
            dialog.setOnShowListener { shownAgain = true }
            // The negative button retries. With the server still down the retry fails and the
            // dialog reappears.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            waitFor("${form.type.simpleName} tries again and fails again") { shownAgain }
            // While the event table is unavailable, saving locally fails and the dialog is shown
            // once more.
            withoutEventTable {
                shownAgain = false
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor("${form.type.simpleName} shows the dialog after a failed local save") { shownAgain }
            }
            // This positive click saves the event locally, leaving one pending event per form.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val events = repositories.eventRepository().dao
        waitFor("pending events stored") { runBlocking { events.getAllEvents() }.size == forms.size }
        // Each stored event must pair its form's type code with the screen title. Set comparison
        // ignores order.
        assertEquals(filled.map { (form, activity) -> form.eventType.code to activity.title.toString() }.toSet(),
            runBlocking { events.getAllEvents() }.map { it.type to it.label }.toSet())
    }
}
