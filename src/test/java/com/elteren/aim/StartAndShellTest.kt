/*
 * Runs the app from its launcher intent through login, the main screen's drawer, toolbar and
 * fragments, and the settings screen. It checks the intents each screen starts, the dialogs and
 * snackbars it shows, and what the session, preferences and local database hold afterwards. shown
 * reaches the fragment the navigation host currently shows. drawer opens the drawer, fires an item
 * and idles the main looper, and started waits for and then consumes the next started intent.
 * Tests that go offline stop the server, and one starts a new server and points base.url at it.
 */
package com.elteren.aim

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.event.EventType
import app.herd.uimodel.HerdUiModel
import app.ui.contentdialog.ContentDialogFragment
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.presentation.herd.activity.HerdActivity
import com.elteren.aim.presentation.owner.activity.EventActivity
import com.elteren.aim.presentation.owner.activity.HelpActivity
import com.elteren.aim.presentation.owner.activity.LoginActivity
import com.elteren.aim.presentation.owner.activity.MainActivity
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity
import com.elteren.aim.presentation.owner.activity.SearchHerdActivity
import com.elteren.aim.presentation.owner.activity.SettingActivity
import com.elteren.aim.presentation.owner.fragment.HomeFragment
import com.elteren.aim.presentation.owner.fragment.UserReportFragment
import com.elteren.aim.presentation.owner.fragment.WorkplanFragment
import com.google.android.material.navigation.NavigationView
import i.d.a.j.e.codes.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.AimStubServer
import java.util.Locale

/** The start, log in and out, the main shell and its lists, from the app's start. */
class StartAndShellTest : AppTest() {

    /**
     * This is a getter, so it is read afresh on every use and follows whatever repositories
     * returns at that moment.
     */
    private val userDao get() = repositories.userRepository().userDao

    /**
     * A null intent lets Robolectric build a default intent for MainActivity.
     */
    private fun startMain(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The nav host's child fragment manager tracks the current destination as its primary
     * navigation fragment. Because T is reified, the cast is checked here, so asking for the wrong
     * fragment type fails at once.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

    /**
     * Opening without animation and then idling lets navigation and any started intent settle
     * before the caller checks them.
     */
    private fun drawer(main: MainActivity, item: Int) {
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waiting on peek before consuming covers screens that start the next activity after an
     * asynchronous result rather than during the click itself.
     */
    private fun started(from: Activity): Intent {
        waitFor("a started activity") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    private fun Intent.target() = component!!.className

    /**
     * Fills both fields and the remember box, clicks login and idles. Field errors are then in
     * place, but results that depend on the network still need waitFor.
     */
    private fun submit(login: LoginActivity, email: String, password: String, remember: Boolean = false) {
        login.etEmail!!.setText(email)
        login.etPassword!!.setText(password)
        login.cbRememberMe!!.isChecked = remember
        login.findViewById<View>(R.id.btn_login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The latest snackbar's text and action button, or null. */
    private fun snackbar(activity: Activity): Pair<String, TextView>? {
        // Takes the last snackbar_text view in the window. Its parent also holds snackbar_action,
        // so the text and the button come from the same snackbar.
        val text = views(activity.window.decorView).lastOrNull { it.id == R.id.snackbar_text } as TextView? ?: return null
        return text.text.toString() to (text.parent as View).findViewById<TextView>(R.id.snackbar_action)!!
    }

    /** The rows of a list as the user sees them, laid out at the given height. */
    private fun rows(list: RecyclerView, height: Int = 2000): List<String> {
        // The default height of 2000 fits these lists. The home test passes 400 so that the rows
        // overflow and scrolling can reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return (0 until list.childCount).map { row -> views(list.getChildAt(row)).filterIsInstance<TextView>().joinToString(" ") { it.text } }
    }

    /**
     * Fails with a cast error if the latest dialog is not an appcompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Resolves colorPrimary from the activity's own theme, so it reflects whichever theme the
     * screen applied when it was created.
     */
    private fun colorPrimary(activity: Activity) = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    @Test
    fun launcherSendsAUserWithoutSessionToLoginAndLoggingInOpensTheHerdList() {
        // The launcher intent must target MainActivity. create() alone is enough for it to find no
        // session and start LoginActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.target())
        val first = Robolectric.buildActivity(MainActivity::class.java, launch).create().get()
        val toLogin = started(first)
        assertEquals(LoginActivity::class.java.name, toLogin.target())

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        submit(login, "officer@example.org", "secret1")
        // A successful login starts MainActivity, whose home fragment lists four herds from the
        // server.
        val home = shown<HomeFragment>(startMain(started(login)))
        waitFor("the herds") { home.adapter.itemCount == 4 }
        assertTrue(rows(home.recyclerView).toString(), rows(home.recyclerView)[0].contains("Ternak Sejahtera"))
    }

    @Test
    fun startOpensLoginWithoutSessionAndTheMainScreenWithOne() {
        // Without a session, MainActivity finishes itself during create and starts login. With
        // one, it stays open, starts nothing and lands on nav_herd.
        val noSession = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(noSession.isFinishing)
        assertEquals(LoginActivity::class.java.name, started(noSession).target())

        logIn()
        val main = startMain()
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(R.id.nav_herd, main.navController.currentDestination!!.id)
    }

    @Test
    fun logInChecksTheFieldsShowsTheRefusalWithRetryAndRemembersTheUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Field checks run in order: empty email, then malformed email, then empty password, each
        // reported on its own field.
        submit(login, "", "secret1")
        assertEquals(login.getString(R.string.field_error_message, "email"), login.etEmail!!.error.toString())
        submit(login, "officer", "secret1")
        assertEquals(login.getString(R.string.email_error_message), login.etEmail!!.error.toString())
        submit(login, "officer@example.org", "")
        assertEquals(login.getString(R.string.field_error_message, "password"), login.etPassword!!.error.toString())

        // A wrong password shows the server's message with a retry action. Retrying sends the same
        // login again, so two posts are recorded.
        submit(login, "officer@example.org", "wrong")
        waitFor("the refusal") { snackbar(login) != null }
        val (message, retry) = snackbar(login)!!
        assertEquals("Wrong email or password", message)
        assertEquals(login.getString(R.string.action_retry), retry.text.toString())
        retry.performClick()
        waitFor("the retried login") { server.posts("auth/login").size == 2 }

        // remember=true stores the credentials, so a fresh LoginActivity comes up with both fields
        // filled.
        submit(login, "officer@example.org", "secret1", remember = true)
        val next = started(login)
        assertEquals(MainActivity::class.java.name, next.target())
        val header = startMain(next).findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0)
        waitFor("the user in the header") { header.findViewById<TextView>(R.id.title)!!.text == "Andi Petugas" }
        assertEquals("officer@example.org", header.findViewById<TextView>(R.id.subtitle)!!.text)

        val nextVisit = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("officer@example.org", nextVisit.etEmail!!.text.toString())
        assertEquals("secret1", nextVisit.etPassword!!.text.toString())
    }

    @Test
    fun mainShellDrawerReachesEveryDestinationAndItemAndTheToolbarSearch() {
        logIn()
        val main = startMain()
        val menu = main.findViewById<NavigationView>(R.id.nav_view)!!.menu
        // The drawer lists eight items in this order. The first three switch destinations inside
        // MainActivity, the next four start activities, and log out asks for confirmation first.
        assertEquals(listOf("Herds", "Workplan", "Reports", "Register herd", "Search animal", "Settings", "Help", "Log out"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        for (destination in listOf(R.id.nav_workplan, R.id.nav_user_report, R.id.nav_herd)) {
            drawer(main, destination)
            assertEquals(destination, main.navController.currentDestination!!.id)
        }
        for ((item, screen) in listOf(R.id.nav_register to RegisterHerdActivity::class.java, R.id.nav_search_animal to SearchAnimalActivity::class.java,
                R.id.nav_setting to SettingActivity::class.java, R.id.nav_help to HelpActivity::class.java)) {
            drawer(main, item)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.target())
        }
        drawer(main, R.id.nav_logout)
        assertTrue(dialog().isShowing)
        assertEquals(main.getString(R.string.logout_message), dialog().findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button dismisses the dialog without logging out.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog().isShowing)

        shadowOf(main).clickMenuItem(R.id.action_search)
        assertEquals(SearchHerdActivity::class.java.name, shadowOf(main).nextStartedActivity.target())
    }

    @Test
    fun logOutReturnsToLoginWithoutTheUserRowOrTokenAndTheSameUserLogsInAgain() {
        logIn()
        val main = startMain()
        drawer(main, R.id.nav_logout)
        // Confirming logout starts login, deletes the user row, blanks the token and clears
        // isLoggedIn. Logging in again then stores the user afresh.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val toLogin = started(main)
        assertEquals(LoginActivity::class.java.name, toLogin.target())
        assertNull(runBlocking { userDao.getLastUser() })
        assertEquals("", component.session.token)
        assertFalse(component.session.isLoggedIn)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        submit(login, "officer@example.org", "secret1")
        assertEquals(MainActivity::class.java.name, started(login).target())
        assertEquals("Andi Petugas", runBlocking { userDao.getLastUser() }.name)
    }

    @Test
    fun expiredTokenDialogLeadsToLoginOrCloses() {
        logIn()
        // With tokens expired, each main screen's first request fails and shows its own expiry
        // dialog. The positive button leads to login, and the negative one finishes that activity.
        server.expireTokens()
        val toLogin = startMain()
        val toExit = startMain()
        waitFor("the dialogs") { toLogin.expireTokenDialog?.isShowing == true && toExit.expireTokenDialog?.isShowing == true }
        val dialog = toLogin.expireTokenDialog
        assertEquals(toLogin.getString(R.string.login), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, started(toLogin).target())

        toExit.expireTokenDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toExit.isFinishing)
    }

    @Test
    fun toolbarHelpShowsTheHelpPageOfTheShownScreen() {
        logIn()
        val main = startMain()
        drawer(main, R.id.nav_workplan)
        // Toolbar help opens a ContentDialogFragment for the destination on screen, here the
        // workplan: it is titled with the workplan menu string and filled with that screen's help
        // text.
        shadowOf(main).clickMenuItem(R.id.action_help)
        shadowOf(Looper.getMainLooper()).idle()
        val help = main.supportFragmentManager.findFragmentByTag("ContentDialogFragment") as ContentDialogFragment
        waitFor("the help page") { help.contentView?.text.toString().trim() == "Planned visits grouped by date." }
        assertEquals(main.getString(R.string.menu_workplan), help.titleView.text.toString())
    }

    @Test
    fun changingTheLanguageThroughSettingsShowsTheAppInItOnTheNextStart() {
        logIn()
        /** Drawer -> Settings, picks the language, saves and confirms; the app closes. */
        fun switchTo(lang: String): SettingActivity {
            val main = startMain()
            drawer(main, R.id.nav_setting)
            val setting = Robolectric.buildActivity(SettingActivity::class.java, started(main)).setup().get()
            // The selection is made by index in LANGUAGES, so lang must be one of the codes it
            // lists.
            setting.spSystemLang!!.setSelection(setting.LANGUAGES.indexOf(lang))
            setting.btnSaveSystemLang!!.performClick()
            // Confirming saves lang.user and closes the settings screen. The new language applies
            // only to activities started afterwards.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the app to close") { setting.isFinishing }
            assertEquals(lang, prefs().getString("lang.user", null))
            return setting
        }
        fun drawerItem(main: MainActivity) = main.findViewById<NavigationView>(R.id.nav_view)!!.menu.findItem(R.id.nav_herd).title.toString()

        assertEquals("Herds", drawerItem(startMain()))
        switchTo("id")
        assertEquals("Kawanan", drawerItem(startMain()))
        // The settings screen that saved "en" was built while "id" was active, so its button still
        // shows the label of the language it was created in. A settings screen built afterwards
        // reads Save.
        assertEquals("Simpan", switchTo("en").btnSaveSystemLang!!.text.toString())
        assertEquals("Herds", drawerItem(startMain()))
        assertEquals("Save", Robolectric.buildActivity(SettingActivity::class.java).setup().get().btnSaveSystemLang!!.text.toString())
    }

    @Test
    fun changingTheServerUrlClearsLocalDataLogsOutAndSwitchesTheTheme() {
        logIn()
        // Loading herds first leaves rows in the herd table, so the test can see the URL change
        // empty it.
        runBlocking { repositories.herdRepository().getHerds(1, "") }
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(ContextCompat.getColor(app, R.color.live_primary), colorPrimary(setting))
        // The training entry is found by its text, and saving it asks for confirmation.
        val training = setting.SYSTEM_URLS.indexOfFirst { it.contains("training") }
        setting.spSystemUrl!!.setSelection(training)
        setting.btnSaveSystemUrl!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Confirming stores base.url, logs out, deletes the user and the cached herds, and sends
        // the user to login. A new settings screen then preselects training and uses
        // training_primary instead of live_primary.
        assertEquals(LoginActivity::class.java.name, started(setting).target())
        assertEquals(setting.SYSTEM_URLS[training], prefs().getString("base.url", null))
        assertFalse(component.session.isLoggedIn)
        assertEquals("", component.session.token)
        assertNull(runBlocking { userDao.getLastUser() })
        assertTrue(runBlocking { component.aimDatabase.herdDao().getAllHerds(0, 20) }.isEmpty())

        val next = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(training, next.spSystemUrl!!.selectedItemPosition)
        assertEquals(ContextCompat.getColor(app, R.color.training_primary), colorPrimary(next))
    }

    @Test
    fun pendingDataNoticeShowsWithAPendingEventAndOpensTheList() {
        logIn()
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        // The first check hides the notice while nothing is pending. Pausing and resuming reruns
        // the check after a local event is saved, and the notice then appears and opens
        // EventActivity.
        waitFor("the check") { setting.tvInfoLocal!!.visibility == View.GONE }
        runBlocking {
            repositories.eventRepository().saveEventLocally("Weight", "2026-12-14", EventWeightModel("1001", MeasureType.Weight, "250"), EventType.Weight)
        }
        controller.pause().resume()
        waitFor("the notice") { setting.tvInfoLocal!!.visibility == View.VISIBLE }
        setting.tvInfoLocal!!.performClick()
        assertEquals(EventActivity::class.java.name, shadowOf(setting).nextStartedActivity.target())
    }

    @Test
    fun homeHerdListRefreshesLoadsMoreShowsBothTickersAndOpensAHerd() {
        logIn()
        val main = startMain()
        val home = shown<HomeFragment>(main)
        waitFor("the herds") { home.adapter.itemCount == 4 }
        assertEquals(View.GONE, home.tickerCacheView.visibility)
        rows(home.recyclerView)[0].let { assertTrue(it, it.contains("Ternak Sejahtera")) }
        // Tapping the first row opens HerdActivity for herd 101.
        home.recyclerView.getChildAt(0).performClick()
        shadowOf(main).nextStartedActivity.let {
            assertEquals(HerdActivity::class.java.name, it.target())
            assertEquals("101", it.getStringExtra("id"))
        }

        home.onRefresh() // pull to refresh: now from the device, which the cache ticker tells
        waitFor("the cached list") { home.tickerCacheView.visibility == View.VISIBLE && !home.swipeRefreshLayout.isRefreshing }
        assertEquals(4, home.adapter.itemCount)
        // Laying out at 400 makes the list shorter than its rows, so scrollBy can reach the end
        // and trigger the next page.
        rows(home.recyclerView, height = 400)
        home.recyclerView.scrollBy(0, 2000) // to the end: the next page, which the stand-in has empty
        waitFor("the next page") { home.page == 3 }
        // The next page adds nothing, so the four ids stay the same and in order.
        assertEquals(listOf("101", "102", "103", "104"), home.adapter.items.map { (it as HerdUiModel).id })
        // Tapping the cache ticker reloads the list from the server and hides that ticker.
        home.tickerCacheView.tvMessage.performClick()
        waitFor("the list from the server") { home.tickerCacheView.visibility == View.GONE && home.adapter.itemCount == 4 }

        // The location ticker shows while no location is known. With permissions granted and a
        // last known fix set on the shadow LocationManager, tapping it hides the ticker and offers
        // a snackbar whose action stores the location and reloads the herds.
        assertEquals(View.VISIBLE, home.tickerView.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.9; longitude = 107.6; time = System.currentTimeMillis() }
        shadowOf(main.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        home.tickerView.tvMessage.performClick()
        waitFor("the offer") { snackbar(main) != null }
        assertEquals(View.GONE, home.tickerView.visibility)
        assertEquals(main.getString(R.string.location_granted_message), snackbar(main)!!.first)
        snackbar(main)!!.second.performClick()
        // The stored location's description includes the latitude, so finding -6.9 in it shows the
        // fix was saved.
        waitFor("the herds near here") { runBlocking { userDao.getLastUserLocation() }?.description?.contains("-6.9") == true }
        waitFor("the list") { !home.swipeRefreshLayout.isRefreshing && home.adapter.itemCount == 4 }
    }

    @Test
    fun workplanListShowsDatesAndEventsAndOffersRetryOnFailure() {
        logIn()
        val main = startMain()
        drawer(main, R.id.nav_workplan)
        val plan = shown<WorkplanFragment>(main)
        waitFor("the workplan") { plan.adapter.itemCount == 5 }
        // The rows mix date headers and events: five items, the first a date with its weekday and
        // the second an event.
        val rows = rows(plan.recyclerView)
        assertEquals("2024-04-01 Monday", rows[0])
        assertTrue(rows.toString(), rows[1].contains("Pregnancy test"))

        // With the server stopped, the refresh fails. The snackbar action retries and keeps the
        // refresh indicator on until that attempt ends.
        server.stop()
        plan.onRefresh()
        waitFor("the failure") { snackbar(main) != null }
        snackbar(main)!!.second.performClick()
        assertTrue(plan.swipeRefreshLayout.isRefreshing)
        waitFor("the retried load") { !plan.swipeRefreshLayout.isRefreshing }
    }

    @Test
    fun userReportListRetriesOnFailureAndListsTheReports() {
        logIn()
        val main = startMain()
        waitFor("the herds") { shown<HomeFragment>(main).adapter.itemCount == 4 }
        // Stopping the server after the herds load makes the report destination's first load fail.
        server.stop()
        drawer(main, R.id.nav_user_report)
        val failed = shown<UserReportFragment>(main)
        waitFor("the failure") { snackbar(main) != null }
        snackbar(main)!!.second.performClick()
        assertTrue(failed.swipeRefreshLayout.isRefreshing)
        waitFor("the retried load") { !failed.swipeRefreshLayout.isRefreshing }

        // A new server instance has a new base URL, so base.url is rewritten and the user is
        // logged out and back in before the reports are revisited.
        server = AimStubServer.start() // back online: a new visit lists the user's reports
        prefs().edit().putString("base.url", server.baseUrl()).commit()
        runBlocking { repositories.userRepository().logout() }
        logIn()
        // Switching to herds and back brings up the report destination again, which triggers a
        // fresh load.
        drawer(main, R.id.nav_herd)
        drawer(main, R.id.nav_user_report)
        val reports = shown<UserReportFragment>(main)
        waitFor("the reports") { reports.adapter.itemCount == 2 }
        assertTrue(rows(reports.recyclerView)[0].contains("Visits this month"))
    }
}
