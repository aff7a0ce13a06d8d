package com.elteren.aim

import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.AimStubServer
import java.util.Locale

/** Runs the app under Robolectric with the server stand-in behind the base URL setting. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AimStubServer

    val app: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    val component: AppComponent get() = app.generatedComponent() as AppComponent

    /** The repositories as the view models get them. */
    val repositories: AppComponent.ActivityRetainedComponentImpl.ViewModelComponentImpl
        get() = AppComponent.ActivityRetainedComponentImpl.ViewModelComponentImpl(component,
            component.retainedComponentBuilder().build() as AppComponent.ActivityRetainedComponentImpl, SavedStateHandle())

    @Before
    fun startServer() {
        server = AimStubServer.start()
        prefs().edit().putString("base.url", server.baseUrl()).commit()
    }

    @After
    fun stopServer() {
        server.stop()
        // The sandbox's statics outlive a test: a BaseMainActivity sets the JVM's default locale,
        // FileProvider keeps the folders of the first test that used it, while each test has its own, and
        // the Snackbar manager keeps this test's Snackbar as the current one, which the next test's first
        // Snackbar would wait behind, held only weakly, so that a garbage collection loses it.
        Locale.setDefault(Locale.US)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val manager = snackbars.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        listOf("currentSnackbar", "nextSnackbar").forEach { snackbars.getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
    }

    fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /** Logs in as the app does and keeps the session, so later services carry the token. */
    fun logIn(email: String = "officer@example.org", password: String = "secret1") {
        val user = kotlinx.coroutines.runBlocking { repositories.userRepository().login(email, password) }
        component.session.saveToken(user.token)
        component.session.setLoggedIn()
    }

    /** Runs [block] with the pending-event table renamed away, so that a local save fails as on a storage error. */
    fun withoutEventTable(block: () -> Unit) {
        val db = component.aimDatabase.openHelper.writableDatabase
        db.execSQL("ALTER TABLE event RENAME TO event_away")
        try { block() } finally { db.execSQL("ALTER TABLE event_away RENAME TO event") }
    }

    /** Runs the main looper until the condition holds (work on other threads goes on meanwhile). */
    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
