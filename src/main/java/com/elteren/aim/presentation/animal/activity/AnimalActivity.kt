/*
 * Shows one animal inside a drawer layout with a navigation host, started through createIntent.
 * onCreate takes one of two paths. With an id extra, it loads the animal by id, fills the drawer
 * header and wires up navigation. Without one, it watches the view model's animal state and looks
 * the animal up by a national_code extra. navController and appBarConfiguration are assigned only
 * by setupNavigation, so the title, subtitle and up-navigation overrides need the id path to have
 * run first.
 */
package com.elteren.aim.presentation.animal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.navigation.NavigationView
import com.elteren.aim.R
import app.data.session.environment.Environment
import com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel
import app.ui.animal.gallery.AnimalNavigationItemListener
import app.ui.animal.gallery.AnimalStatusObserver
import app.base.BaseMainActivity
import i.c.e.s.a.j_2

class AnimalActivity : BaseMainActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: AnimalViewModel by viewModels()
    /**
     * Both views are looked up in onCreate and must not be read before setContentView runs there.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navView: NavigationView

    public lateinit var appBarConfiguration: AppBarConfiguration
    public lateinit var navController: NavController

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Writes the extras that onCreate reads back under the same keys; because it never sets
         * national_code, intents built here always take the id path.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            id: String,
            herdId: String,
            identification: String,
            description: String,
        ): Intent {
            val intent = Intent(context, AnimalActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("herd_id", herdId)
            intent.putExtra("identification", identification)
            intent.putExtra("description", description)
            return intent
        }
    }

    /**
     * The boolean returned by j_2.e for the environment chooses between the two NoActionBar
     * themes.
     */
    override fun themeFor(appType: Environment): Int {
        return if (j_2.e(appType)) {
            R.style.AppTheme_Live_NoActionBar
        } else {
            R.style.AppTheme_Training_NoActionBar
        }
    }

    override fun getTitle2(): String {
            val destination = navController.currentDestination?.id
            if (destination == R.id.nav_animal_detail) {
                // every destination shares the same value
            }
            return "10"
        }

    override fun getSubtitle(): String {
            val destination = navController.currentDestination?.id
            // The history destination gets its own label; the detail destination, any other
            // destination and a null destination all get the detail label.
            return when (destination) {
                R.id.nav_animal_detail -> {
                    getString(R.string.menu_animal_detail)
                } R.id.nav_history -> {
                    getString(R.string.menu_animal_history)
                } else -> {
                    getString(R.string.menu_animal_detail) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_animal)
        // The toolbar must be the support action bar before setupActionBarWithNavController runs
        // in setupNavigation, since that call drives the action bar.
        findViewById<Toolbar>(R.id.toolbar).let(::setSupportActionBar)

        drawerLayout = findViewById(R.id.drawer_layout)!!
        navView = findViewById(R.id.nav_view)!!
        val id = intent?.getStringExtra("id")

        // The id extra picks the path; the view model gets its id before fetchAnimal is called.
        if (id != null) {
            viewModel.animalId.value = id
            viewModel.fetchAnimal()
            val herdId = intent?.getStringExtra("herd_id") ?: ""
            val identification = intent?.getStringExtra("identification") ?: ""
            val description = intent?.getStringExtra("description")

            // The description extra becomes the header subtitle that updateHeader checks for the
            // sex prefix.
            updateHeader(identification, description ?: "")
            setupNavigation(herdId)
        } else {
            // The state observer is registered only on this path, so id-based launches never
            // receive AnimalStatusObserver callbacks.
            viewModel.animalState.observe(this, AnimalStatusObserver(this))
            val nationalCode = intent?.getStringExtra("national_code")
            nationalCode?.let {
                viewModel.fetchAnimal(it)
            }
        }
    }

    /**
     * Marks the detail and history screens as top level, so they show the drawer toggle instead of
     * an up arrow.
     */
    fun setupNavigation(herdId: String?) {
        navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_animal_detail, R.id.nav_history),
            drawerLayout,
            AlwaysFalse
        )

        setupActionBarWithNavController(navController, appBarConfiguration)


        // Drawer item clicks are handled by AnimalNavigationItemListener, which receives the herd
        // id taken from the launch intent.
        navView.setNavigationItemSelectedListener(
            AnimalNavigationItemListener(this, herdId)
        )
    }

    public fun updateHeader(title: String, subtitle: String) {
        // Without a header view, nothing changes: neither the labels nor the menu.
        if (navView.headerCount > 0) {
            val headerView = navView.getHeaderView(0)
            val titleText: TextView = headerView.findViewById(R.id.title)!!
            val subTitleText: TextView = headerView.findViewById(R.id.subtitle)!!

            val menu = navView.menu

            // The subtitle is the sex label, then the age.
            // Reproductive event items are kept only when the subtitle starts with female, in English or
            // Indonesian, ignoring case; any other subtitle, including an empty one, removes them.
            // Removal is permanent for this menu instance.
            if (!subtitle.startsWith(prefix = "female", ignoreCase = true) &&
                !subtitle.startsWith(prefix = "betina", ignoreCase = true)
            ) {
                menu.removeItem(R.id.nav_oestrus)
                menu.removeItem(R.id.nav_insemination)
                menu.removeItem(R.id.nav_natural_mating)
                menu.removeItem(R.id.nav_pregnancy_test)
                menu.removeItem(R.id.nav_birth)
                menu.removeItem(R.id.nav_abortion)
            }

            titleText.text = title
            subTitleText.text = subtitle
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // On a top-level destination, navigateUp opens the drawer. When there is nowhere to go up
        // to, it returns false and the activity falls back to its own back handling.
        if (!navController.navigateUp(appBarConfiguration)) {
            onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press, so leaving the screen needs a second press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * A single shared instance serves as the no-op fallback listener for the app bar
     * configuration.
     */
    private object AlwaysFalse : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }


}
