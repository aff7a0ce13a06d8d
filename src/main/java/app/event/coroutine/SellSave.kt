/*
 * Saves a sell event locally on the IO dispatcher under the view model's eventName, then reports
 * success through sendState; SellSave wraps the call as a parameterless suspend block.
 */
package app.event.coroutine

import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventSellModel
import com.elteren.aim.presentation.event.viewmodel.SellViewModel
import app.data.event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sellSave(viewModel: SellViewModel, animalId: String, eventModel: EventSellModel) {
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.eventName, animalId,
            eventModel, EventType.Sell
        )
    }
    // This is set only after saveEventLocally returns, so a failed save propagates its exception
    // and never reports success, and it runs back on the caller's context once withContext
    // resumes.
    viewModel.sendState.value = Resource.Success("successfully save data")
}

/** The save above as the block the Java dialog listener launches. */
class SellSave(
    private val viewModel: SellViewModel,
    private val date: String,
    private val model: EventSellModel
) : suspend () -> Unit {
    override suspend fun invoke() = sellSave(viewModel, date, model)
}
