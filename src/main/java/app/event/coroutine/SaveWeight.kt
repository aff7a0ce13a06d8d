/*
 * Saves a weight event on the default dispatcher under the view model's category, then posts
 * success to sendResult; SaveWeight wraps the call as a suspend block holding the view model, date
 * and model.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel
import kotlinx.coroutines.withContext

internal suspend fun WeightViewModel.saveWeight(
    id: String,
    data: EventWeightModel
) {
    withContext(dispatchers.default) {
        repository.saveEventLocally(
            category,
            id,
            data,
            EventType.Weight
        )
    }
    sendResult.postValue(Resource.Success("successfully save data"))
}

/** The save above as the block the Java dialog listener launches. */
class SaveWeight(
    private val viewModel: WeightViewModel,
    private val date: String,
    private val model: EventWeightModel
) : suspend () -> Unit {
    /**
     * The stored date is the id argument of saveWeight.
     */
    override suspend fun invoke() = viewModel.saveWeight(date, model)
}
