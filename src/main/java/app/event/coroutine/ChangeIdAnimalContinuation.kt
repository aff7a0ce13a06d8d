/*
 * Fetches one animal on Dispatchers.IO, then copies its allowEdit flag into the view model's
 * successState.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeIdAnimalContinuation(
    private val viewModel: ChangeIdViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalId)
        }.let {
            // Runs after the IO block returns, back in the caller's context; if getAnimal throws,
            // successState stays unchanged.
            viewModel.successState.value = it.allowEdit
        }
    }
}
