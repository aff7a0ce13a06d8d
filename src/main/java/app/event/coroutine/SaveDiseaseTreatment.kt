package app.event.coroutine

import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventDiseaseModel
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel
import kotlinx.coroutines.withContext

internal suspend fun DiseaseTreatmentViewModel.saveDiseaseTreatment(
    id: String,
    data: EventDiseaseModel
) {
    // Disease events are saved under title, and messageState is posted only after the save returns
    // without throwing.
    withContext(dispatchers.Default) {
        repository.saveEventLocally(
            title,
            id,
            data,
            EventType.Disease
        )
    }
    messageState.postValue("successfully save data")
}
