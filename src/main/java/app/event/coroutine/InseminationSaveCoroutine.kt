package app.event.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventInseminationModel
import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the insemination event locally under eventName; the success text is assigned only once
 * the IO write has completed, and not at all on failure.
 */
internal suspend fun InseminationViewModel.save(animalId: String, eventModel: EventInseminationModel){
    withContext(Dispatchers.IO) {
        repository.saveEventLocally(eventName, animalId, eventModel, EventType.Insemination)
    }
    sendResult.value = "successfully save data"
}
