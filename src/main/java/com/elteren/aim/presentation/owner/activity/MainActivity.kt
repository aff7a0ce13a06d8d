/*
 * Main screen that hosts drawer navigation between the herd, workplan and user report
 * destinations. onCreate sends users without a session to login, then sets up the toolbar, drawer
 * header, navigation and user-data loading. Title and subtitle depend on the current destination
 * and feed the help dialog opened from the options menu. Back presses close an open drawer before
 * doing anything else.
 */
package com.elteren.aim.presentation.owner.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.data.session.environment.Environment
import app.base.BaseMainActivity
import app.base.GetUserDataCoroutine
import app.base.GetUserDataSuspend
import app.event.coroutine.CoroutineUtils
import app.presentation.owner.listeners.DrawerItemSelectedListener
import app.presentation.owner.listeners.UserInfoObserver
import app.util.EnvironmentUtils
import com.google.android.material.navigation.NavigationView
import com.elteren.aim.R

class MainActivity : BaseMainActivity() {
    /**
     * Assigned in onCreate; onBackPressed and the app bar configuration both read it, so it must
     * be set before either runs.
     */
    lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var actionBarDelegate: AppCompatDelegate? = null
    @JvmField
    var logoutDialog: AlertDialog? = null

    /**
     * Maps the current destination to a fixed code string; a null or unknown destination falls
     * back to the herd value "2".
     */
    override fun getTitle2(): String {
        return when (navController.currentDestination?.id) {
            R.id.nav_herd -> "2"
            R.id.nav_workplan -> "3"
            R.id.nav_user_report -> "4"
            else -> "2"
        }
    }

    /**
     * Uses the same destination mapping as getTitle2 but returns localized labels; the help action
     * passes both together, so the two mappings must stay in step.
     */
    override fun getSubtitle(): String {
        return when (navController.currentDestination?.id) {
            R.id.nav_herd -> getString(R.string.menu_herd)
            R.id.nav_workplan -> getString(R.string.menu_workplan)
            R.id.nav_user_report -> getString(R.string.menu_user_report)
            else -> getString(R.string.menu_herd)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // If NavigationUI cannot handle up, this falls back to back handling; the fallback
        // listener set in onCreate always reports false. Returning true marks the event as
        // consumed either way.
        if (!NavigationUI.navigateUp(navController, appBarConfiguration))
            onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // An open drawer consumes back before the navigation stack sees it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Live environments get the live theme; every other environment gets the training theme.
     */
    override fun themeFor(appType: Environment): Int = if (EnvironmentUtils.isLive(appType)) {
        R.style.AppTheme_Live_NoActionBar
    } else {
        R.style.AppTheme_Training_NoActionBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finishAffinity does not return from onCreate, so the layout and navigation setup below
        // still runs for this instance.
        if (!mainViewModel.session.isLoggedIn()) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
        // The layout must be set before the findViewById lookups that follow.
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)!!
        navView = findViewById(R.id.nav_view)!!
        val header = navView.getHeaderView(0)
        val title = header.findViewById<TextView>(R.id.title)
        val subtitle = header.findViewById<TextView>(R.id.subtitle)
        // The header title and subtitle follow userLiveData for as long as this activity's
        // lifecycle is active.
        mainViewModel.userLiveData.observe(
            this,
            UserInfoObserver(title, subtitle)
        )
        // Passing each main menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        navController = findNavController(R.id.nav_host_fragment)
        // Treating these three destinations as top level means up on any of them is handed to the
        // drawer layout instead of popping the stack.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_herd,
                R.id.nav_workplan,
                R.id.nav_user_report
            )
        ).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navView.setNavigationItemSelectedListener(DrawerItemSelectedListener(this))
        // Starts fetching user data in mainViewModel's coroutine scope after the header observer
        // is already registered.
        CoroutineUtils.launch(mainViewModel.coroutineScope,
            GetUserDataCoroutine(mainViewModel),
            GetUserDataSuspend(null)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_help -> {
                // The help dialog opens only when both strings are non-blank. The action returns
                // false whether or not the dialog opens.
                if (getTitle2().isNotBlank() && getSubtitle().isNotBlank()) {
                    openContentDialog(getSubtitle(), getTitle2())
                }
                return false
            }

            // Search opens a separate activity and then falls through to return false.
            R.id.action_search -> {
                val intent = Intent(this, SearchHerdActivity::class.java)
                startActivity(intent)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return false
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
