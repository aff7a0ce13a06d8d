/*
 * Stores a procedure event locally under the view model's eventName and the given animal ID,
 * tagged EventType.Procedure. Success is posted to status only after that save returns.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventProcedureModel
import com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcedureSaveContinuation(
    private val viewModel: ProcedureNonDrugViewModel,
    private val animalId: String,
    private val eventModel: EventProcedureModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // withContext suspends until the save completes, which keeps the success update below
        // strictly after it.
        withContext(Dispatchers.IO) {
            viewModel.repository.saveEventLocally(
                viewModel.eventName,
                animalId,
                eventModel,
                EventType.Procedure
            )
        }
        // Not reached if saveEventLocally throws, so a failed save posts no success.
        viewModel.status.value = Resource.Success("successfully save data")
    }
}
