package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventSizeModel
import com.elteren.aim.presentation.event.viewmodel.SizeViewModel
import kotlinx.coroutines.withContext

internal class SaveSizeCoroutine(
    private val viewModel: SizeViewModel,
    private val animalId: String,
    private val sizeModel: EventSizeModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The event is saved only locally, on IO; the success message is set after the save
        // returns and is skipped if it throws.
        withContext(viewModel.dispatchers.io) {
            viewModel.repository.saveEventLocally(
                viewModel.title,
                animalId,
                sizeModel,
                EventType.Size
            )
        }
        viewModel.sendState.value = Resource.Success("successfully save data")
    }
}
