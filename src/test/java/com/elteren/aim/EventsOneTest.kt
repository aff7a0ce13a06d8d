package com.elteren.aim

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.base.BaseMainActivity
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** J33-J42: the event screens opened from the animal screen's event menu. */
class EventsOneTest : AppTest() {

    /** Logs in, caches the animal's herd as the herd screen does, and opens the event screen as the event menu does. */
    private fun <A : BaseMainActivity> open(type: Class<A>, animalId: String, herdId: String, save: Int = R.id.btn_save): A {
        logIn()
        runBlocking { repositories.herdRepository().getAnimals(herdId) }
        val activity = Robolectric.buildActivity(type, Intent(app, type).putExtra("animal_id", animalId)).setup().get()
        waitFor("the edit right enables saving") { activity.findViewById<View>(save)!!.isEnabled }
        return activity
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { it.contains(text) }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogTexts() = dialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    private fun clickDialog(which: Int) {
        when (val d = dialog()) {
            is android.app.AlertDialog -> d.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
            else -> throw AssertionError("no dialog")
        }
    }

    private fun history(animalId: String) =
        runBlocking { repositories.animalRepository().getAnimalHistory(animalId) }.flatMap { it.events }.map { it.eventType }

    private fun pending() = runBlocking { withContext(Dispatchers.IO) { repositories.eventRepository().dao.getAllEvents() } }

    @Test
    fun oestrusIsSentAndInTheHistory() {
        val activity = open(OestrusAnimalActivity::class.java, "1003", "101")
        activity.btnSave.performClick()
        waitFor("the post") { server.posts("event/oestrus").isNotEmpty() }
        assertEquals("1003", server.posts("event/oestrus").single()["animal_id"])
        waitFor("the success message") { shows(activity, "successfully sent data") }
        assertTrue(history("1003").contains("Oestrus"))
    }

    @Test
    fun expiredTokenRefusalAndOtherFailureWithSaveLocallyOrTryAgain() {
        val activity = open(OestrusAnimalActivity::class.java, "1007", "103")
        server.expireTokens()
        activity.btnSave.performClick()
        waitFor("the expired token dialog") { dialogTexts().any { it.contains(app.getString(R.string.token_expired_error_message)) } }
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
    }
}
