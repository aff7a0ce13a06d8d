package app.event.coroutine

import com.elteren.aim.data.repository.data.EventSellModel
import com.elteren.aim.presentation.event.viewmodel.SellViewModel
import app.data.event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sellSave(viewModel: SellViewModel, animalId: String, eventModel: EventSellModel) {
    // The status update waits until the local save returns, so it is never sent before the write
    // finishes.
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.eventName, animalId,
            eventModel, EventType.Sell
        )
    }
    viewModel.sendState.i("successfully save data")
}
