/*
 * Checks the app's hand-written dependency graph. Every view model key in the repositories' map is
 * requested from a ViewModelProvider bound to a set-up LoginActivity, and the created object must
 * be of exactly the keyed class. A second test takes several of those view models in turn,
 * starting with a login that the later requests follow. It drives each one's fetch or send and
 * waits until its LiveData holds a success.
 */
package com.elteren.aim

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel
import com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel
import com.elteren.aim.presentation.owner.activity.LoginActivity
import com.elteren.aim.presentation.owner.viewmodel.HomeViewModel
import com.elteren.aim.presentation.owner.viewmodel.LocationViewModel
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel
import com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel
import com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel
import i.d.a.j.e.codes.MeasureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The hand-written Hilt component: the screens' factory makes every keyed view model, and they work. */
class DiTest : AppTest() {

    /**
     * Binding the provider to a set-up activity makes it create view models through that
     * activity's default factory, the one the screens use.
     */
    private fun provider() = ViewModelProvider(Robolectric.buildActivity(LoginActivity::class.java).setup().get())

    @Test
    fun everyKeyedViewModelIsMadeByTheScreensFactory() {
        val keys = repositories.hiltViewModelMap.keys
        assertEquals(47, keys.size)
        val provider = provider()
        // Keys are class names, so each is loaded with Class.forName, and the instance made must
        // carry that very name, not a subclass.
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            assertEquals(key, provider.get(Class.forName(key) as Class<ViewModel>).javaClass.name)
        }
    }

    /**
     * Stops waiting on either a success or a fail, so a failed load does not wait the full time.
     * It then asserts success, with the value's text as the message, and returns the data.
     */
    private fun <T> success(data: LiveData<Resource<T>>): T {
        waitFor("a result") { data.value is Resource.Success || data.value is Resource.Fail }
        val value = data.value
        assertTrue(value.toString(), value is Resource.Success)
        return (value as Resource.Success<T>).data
    }

    @Test
    fun viewModelsDoTheirWorkThroughEachRepository() {
        val provider = provider()
        val login = provider.get(LoginViewModel::class.java)
        // Logs in first, and the remaining view models fetch and send after it.
        login.performLogin("officer@example.org", "secret1", false)
        assertEquals(true, success(login.loginResult))

        val home = provider.get(HomeViewModel::class.java).apply { fetchHerds(1, "") }
        assertTrue(success(home.herds).isNotEmpty())
        val workplans = provider.get(WorkplanViewModel::class.java).apply { fetchWorkplan() }
        assertTrue(success(workplans.workplans).isNotEmpty())
        val reports = provider.get(UserReportViewModel::class.java).apply { fetchReports() }
        assertTrue(success(reports.reports).isNotEmpty())
        val locations = provider.get(LocationViewModel::class.java).apply { searchLocation("", 1) }
        assertTrue(success(locations.locations).isNotEmpty())
        val species = provider.get(SpeciesViewModel::class.java).apply { searchSpecies("") }
        // An empty species query yields exactly two species.
        assertEquals(2, success(species.getSpeciesLiveData()).size)
        val gallery = provider.get(AnimalGalleryViewModel::class.java).apply { fetchImages("1001") }
        // Only success is required here; the image list may be empty.
        success(gallery.images)
        val weight = provider.get(WeightViewModel::class.java)
        weight.send(EventWeightModel("1001", MeasureType.Weight, "300"))
        success(weight.sendResult)
        // The send must reach the server exactly once with the given weight.
        assertEquals("300", server.posts("event/weight").single()["weight"])
    }
}
