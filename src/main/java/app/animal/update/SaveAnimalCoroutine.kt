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
) {
    suspend fun run() {
        // The update is stored only locally, as an UpdateAnimal event under the current herdId.
        withContext(viewModel.dispatchers.IO) {
            viewModel.eventRepository.saveEventLocally(
                viewModel.herdId,
                animalId,
                model,
                EventType.UpdateAnimal
            )
        }
        // The success message is posted only if the local save returns without throwing.
        viewModel.message.value = Resource.Success("successfully save data")
    }
}
