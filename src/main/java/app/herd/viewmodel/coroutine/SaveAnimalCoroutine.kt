/*
 * Saves an animal registration as a local RegisterAnimal event under the given herd, tagged with
 * the view model's label. The write runs on the IO dispatcher, and the class wraps the call as a
 * suspend lambda for launching.
 */
package app.herd.viewmodel.coroutine

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.RegisterAnimalModel
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAnimal(
    viewModel: RegisterAnimalViewModel,
    herdId: String, animalModel: RegisterAnimalModel
) {
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.label, herdId, animalModel, EventType.RegisterAnimal
        )
    }

    // This line is reached only if saveEventLocally returns without throwing, so a failed save
    // leaves sendState untouched. It runs back on the caller's context, which must be the main
    // thread for a LiveData value set.
    viewModel.sendState.value = Resource.Success("successfully save data")
}

/** The save above as the suspend block the register animal screen launches. */
class SaveAnimalCoroutine(
    private val viewModel: RegisterAnimalViewModel,
    private val herdId: String, private val animalModel: RegisterAnimalModel
) : suspend () -> Unit {
    override suspend fun invoke() = saveAnimal(viewModel, herdId, animalModel)
}
