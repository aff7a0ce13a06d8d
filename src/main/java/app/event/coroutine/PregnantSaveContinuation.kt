/*
 * Stores a pregnancy event locally under the view model's eventName and the given animal ID,
 * tagged EventType.Pregnant. Success is reported through status only after the save call returns.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventPregnancyModel
import com.elteren.aim.presentation.event.viewmodel.PregnantViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PregnantSaveContinuation(
    private val viewModel: PregnantViewModel,
    private val animalId: String,
    private val eventModel: EventPregnancyModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // withContext suspends until the save finishes, so the status update below cannot run
        // ahead of it.
        withContext(Dispatchers.IO) {
            viewModel.repository.saveEventLocally(
                viewModel.eventName,
                animalId,
                eventModel,
                EventType.Pregnant
            )
        }
        // Skipped if saveEventLocally throws, so status does not report success for a failed save.
        viewModel.status.value = Resource.Success("successfully save data")
    }
}
