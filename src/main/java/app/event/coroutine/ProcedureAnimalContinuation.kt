/*
 * Fetches one animal on Dispatchers.IO, then copies its allowEdit flag into the view model's sent
 * state.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcedureAnimalContinuation(
    private val viewModel: ProcedureNonDrugViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalId)
        }.let {
            // Runs once the IO block has returned the animal; an exception from getAnimal leaves
            // sent unchanged.
            viewModel.sent.value = it.allowEdit
        }
    }
}
