package app.event.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel
import kotlinx.coroutines.withContext

internal suspend fun WeightViewModel.saveWeight(
    id: String,
    data: EventWeightModel
) {
    // Weight events are saved under category, and the success result is posted only after this
    // block returns.
    withContext(dispatchers.Default) {
        repository.saveEventLocally(
            category,
            id,
            data,
            EventType.Weight
        )
    }
    // postValue allows posting from any thread, and observers receive the value later on the main
    // thread.
    sendResult.postValue("successfully save data")
}
