package app.event.coroutine

import com.elteren.aim.data.repository.data.EventNaturalMatingModel
import com.elteren.aim.presentation.event.viewmodel.MatingViewModel
import app.data.event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the mating event locally under EventType.Mating on IO. If the save throws, status is
 * never updated and the exception reaches the caller.
 */
suspend fun matingSave(viewModel: MatingViewModel, animalId: String, eventModel: EventNaturalMatingModel) {
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.eventName, animalId,
            eventModel, EventType.Mating
        )
    }
    viewModel.status.i("successfully save data")

}
