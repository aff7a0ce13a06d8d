package app.animal.update

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.UpdateAnimalModel
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel
import kotlinx.coroutines.withContext

internal class SaveAnimalCoroutine(
    private val viewModel: UpdateAnimalViewModel,
    private val animalId: String,
    private val model: UpdateAnimalModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The update is stored only locally, as an UpdateAnimal event under the screen label and
        // the date the caller passes as animalId.
        withContext(viewModel.dispatchers.io) {
            viewModel.eventRepository.saveEventLocally(
                viewModel.label,
                animalId,
                model,
                EventType.UpdateAnimal
            )
        }
        // The success message is posted only if the local save returns without throwing.
        viewModel.state.value = Resource.Success("successfully save data")
    }
}
