/*
 * Saves one birth event under recordKey through the repository on the IO dispatcher, then sets
 * statusData to success; if the save throws, statusData stays unchanged and the exception
 * propagates.
 */
package app.event.coroutine

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventBirthModel
import com.elteren.aim.presentation.event.viewmodel.BirthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BirthSaveCoroutine(
    private val viewModel: BirthViewModel,
    private val recordKey: String,
    private val eventData: EventBirthModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.saveEventLocally(
                viewModel.eventName,
                recordKey,
                model = eventData,
                EventType.Birth
            )
        }
        // Reached only once the save returns, back on the caller's context rather than on IO.
        viewModel.statusData.value = Resource.Success("successfully save data")
    }
}
