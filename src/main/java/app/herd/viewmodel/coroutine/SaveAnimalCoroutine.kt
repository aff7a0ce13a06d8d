package app.herd.viewmodel.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.RegisterAnimalModel
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAnimal(
    viewModel: RegisterAnimalViewModel,
    herdId: String, animalModel: RegisterAnimalModel
) {
    // The event is queued locally as RegisterAnimal under the view model's label.
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.label, herdId, animalModel, EventType.RegisterAnimal
        )
    }

    // Reached only if the local save did not throw.
    viewModel.sendState.value = "successfully save data"
}
