/*
 * Stores a vaccination-program event locally, tagged EventType.VaccinationProgram, then reports
 * success through sendResult. Unlike the pregnancy and procedure saves, the first argument comes
 * from the view model's category rather than eventName.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventVaccinationModel
import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaccinationSaveContinuation(
    private val viewModel: VaccinationProgramViewModel,
    private val animalId: String,
    private val eventModel: EventVaccinationModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // withContext suspends until the save finishes, so sendResult is set only afterwards.
        withContext(Dispatchers.IO) {
            viewModel.repository.saveEventLocally(
                viewModel.category,
                animalId,
                eventModel,
                EventType.VaccinationProgram
            )
        }
        // Skipped if saveEventLocally throws, so sendResult gets no success value for a failed
        // save.
        viewModel.sendResult.value = Resource.Success("successfully save data")
    }
}
