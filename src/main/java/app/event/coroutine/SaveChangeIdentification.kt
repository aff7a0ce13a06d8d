/*
 * Saves a change-identification event locally on the default dispatcher, then posts success to
 * statusData; SaveChangeIdentification captures the view model, date and model so the save runs as
 * a plain suspend block.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel
import kotlinx.coroutines.withContext

internal suspend fun ChangeIdViewModel.saveChangeIdentification(
    id: String,
    data: EventChangeIdentificationModel
) {
    withContext(dispatchers.default) {
        repository.saveEventLocally(
            eventName,
            id,
            data,
            EventType.ChangeIdentification
        )
    }
    // Posted only after the save returns; if it throws, no status is posted.
    statusData.postValue(Resource.Success("successfully save data"))
}

/** The save above as the block the Java dialog listener launches. */
class SaveChangeIdentification(
    private val viewModel: ChangeIdViewModel,
    private val date: String,
    private val model: EventChangeIdentificationModel
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.saveChangeIdentification(date, model)
}
