/*
 * Fetches one animal on Dispatchers.IO, then copies its allowEdit flag into the view model's
 * isSubmitting state.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaccinationAnimalContinuation(
    private val viewModel: VaccinationProgramViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalId)
        }.let {
            // Runs after getAnimal returns; an exception from that call leaves isSubmitting
            // unchanged.
            viewModel.isSubmitting.value = it.allowEdit
        }
    }
}
