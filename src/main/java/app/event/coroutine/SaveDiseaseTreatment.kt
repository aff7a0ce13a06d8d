package app.event.coroutine

import app.domain.resource.Resource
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
    withContext(dispatchers.default) {
        repository.saveEventLocally(
            title,
            id,
            data,
            EventType.Disease
        )
    }
    messageState.postValue(Resource.Success("successfully save data"))
}

/** The save above as the block the Java dialog listener launches. */
class SaveDiseaseTreatment(
    private val viewModel: DiseaseTreatmentViewModel,
    private val date: String,
    private val model: EventDiseaseModel
) : suspend () -> Unit {
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: DiseaseTreatmentViewModel, date: String, model: EventDiseaseModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, date, model)
    override suspend fun invoke() = viewModel.saveDiseaseTreatment(date, model)
}
