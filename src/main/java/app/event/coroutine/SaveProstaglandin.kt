package app.event.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventProstaglandinModel
import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel
import kotlinx.coroutines.withContext

internal suspend fun ProstaglandinViewModel.saveProstaglandin(
    id: String,
    data: EventProstaglandinModel
) {
    // Prostaglandin events are saved under tag, and results is posted only after the save returns
    // without throwing.
    withContext(dispatchers.Default) {
        repository.saveEventLocally(
            tag,
            id,
            data,
            EventType.Prostaglandin
        )
    }
    results.postValue("successfully save data")
}
