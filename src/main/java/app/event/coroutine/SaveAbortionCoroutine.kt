/*
 * Stores an abortion event for one animal locally, under the view model's event name, and then
 * reports success through the status data.
 */
package app.event.coroutine

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventAbortionModel
import com.elteren.aim.presentation.event.viewmodel.AbortionViewModel
import kotlinx.coroutines.withContext

internal class SaveAbortionCoroutine(
    private val viewModel: AbortionViewModel,
    private val animalId: String,
    private val abortionModel: EventAbortionModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(viewModel.dispatchers.io) {
            viewModel.repository.saveEventLocally(
                viewModel.eventName, animalId,
                abortionModel, EventType.Abortion
            )
        }
        // This is set only after the IO save returns, so if the repository throws, success is
        // never posted.
        viewModel.statusData.value = Resource.Success("successfully save data")
    }
}
