/*
 * Loads an animal by id on the IO dispatcher, then publishes whether that animal may be edited to
 * the view model's success state.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.AbortionViewModel
import kotlinx.coroutines.withContext

internal class FetchAbortionAnimalCoroutine(
    private val viewModel: AbortionViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val entity = withContext(viewModel.dispatchers.io) {
            viewModel.repository.getAnimal(animalId)
        }
        viewModel.successState.value = entity.allowEdit
    }
}
