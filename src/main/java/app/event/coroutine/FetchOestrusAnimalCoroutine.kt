/*
 * Loads an animal by id on the IO dispatcher, then publishes whether that animal may be edited to
 * the view model's sent state.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.OestrusViewModel
import kotlinx.coroutines.withContext

internal class FetchOestrusAnimalCoroutine(
    private val viewModel: OestrusViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val entity = withContext(viewModel.dispatchers.io) {
            viewModel.repository.getAnimal(animalId)
        }
        viewModel.sent.value = entity.allowEdit
    }
}
