package app.event.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel
import kotlinx.coroutines.withContext

internal suspend fun ChangeIdViewModel.saveChangeIdentification(
    id: String,
    data: EventChangeIdentificationModel
) {
    // The save runs on the Default dispatcher and suspends until it finishes, and only then is the
    // status posted.
    withContext(dispatchers.Default) {
        repository.saveEventLocally(
            eventName,
            id,
            data,
            EventType.ChangeIdentification
        )
    }
    // This is not reached if saveEventLocally throws, so no success message appears after a failed
    // save.
    statusData.postValue("successfully save data")
}
