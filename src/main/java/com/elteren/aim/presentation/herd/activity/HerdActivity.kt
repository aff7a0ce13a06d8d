/*
 * Hosts the herd screens for one herd, opened through createIntent with an id, a name and a
 * location. onCreate loads that herd's animals through the view model, shows the name and location
 * in the drawer header, and links the toolbar and drawer to the navigation controller. The detail
 * and report destinations are top level, so the toolbar shows the drawer icon there instead of an
 * Up arrow. getSubtitle and getTitle2 read the current destination, so they rely on navController
 * having been set in onCreate. Back closes an open drawer before doing anything else.
 */
package com.elteren.aim.presentation.herd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.navigation.NavigationView
import com.elteren.aim.R
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel
import app.base.BaseMainActivity
import app.data.session.environment.Environment
import app.herd.activity.observer.HerdNavigationListener
import app.util.EnvironmentUtils

class HerdActivity : BaseMainActivity() {

    /**
     * Assigned in onCreate; reading these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    val viewModel: HerdViewModel by viewModels()

    /**
     * Live environments get the live theme; every other environment gets the training theme.
     */
    override fun themeFor(appType: Environment): Int {
        return if (EnvironmentUtils.isLive(appType)) R.style.AppTheme_Live_NoActionBar else R.style.AppTheme_Training_NoActionBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_herd)

        // The fetch runs only when the id extra is present; without it the view model is left
        // untouched.
        intent?.getStringExtra(EXTRA_ID)?.let {
            viewModel.fetchAnimals(it)
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)!!
        val navView: NavigationView = findViewById(R.id.nav_view)!!
        // Index 0 is the first header view of the drawer.
        val headerView = navView.getHeaderView(0)
        // The safe call skips a header that has no title view; a missing extra sets the text to
        // null.
        headerView.findViewById<TextView>(R.id.title)
            ?.apply { text = intent?.getStringExtra(EXTRA_NAME) }
        headerView.findViewById<TextView>(R.id.subtitle)
            ?.apply { text = intent?.getStringExtra(EXTRA_LOCATION) }

        navController =
            Navigation.findNavController(this, R.id.nav_host_fragment)

        // Destinations in this set are treated as top level, so navigating up from them opens the
        // drawer instead of going back.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_herd_detail,
                R.id.nav_herd_report
            ), drawerLayout
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setNavigationItemSelectedListener(HerdNavigationListener(this))
    }

    /**
     * The report destination gives the report label; every other destination, including a null one
     * before the graph has loaded, gives the owner detail label.
     */
    override fun getSubtitle(): String {
        return when (navController.currentDestination?.id) {
            R.id.nav_herd_report -> this.getString(R.string.menu_herd_report)
            else -> this.getString(R.string.menu_detail_owner)
        }
    }

    /**
     * Same branching on the current destination, returning one fixed string for the report and
     * another for everything else.
     */
    override fun getTitle2(): String {
        return when (navController.currentDestination?.id) {
            R.id.nav_herd_report -> "9"
            else -> "6"
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the navigation controller cannot go up, this falls back to back handling and still
        // reports the event as handled.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || run {
            onBackPressed()
            true
        }
    }

    override fun onBackPressed() {
        when {
            // An open drawer takes the back press, so the activity is not finished while its
            // drawer is showing.
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            else -> super.onBackPressed()
        }
    }

    companion object {
        const val NO_VALUE = 0

        private const val EXTRA_ID = "id"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_LOCATION = "location"

        /**
         * The extra keys are the same ones onCreate reads, so an intent built here fills both the
         * header and the fetch.
         */
        @JvmStatic
        fun createIntent(context: Context, id: String, name: String, location: String) =
            Intent(context, HerdActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_LOCATION, location)
            }
    }
}
