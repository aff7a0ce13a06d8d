/*
 * Saves a size event for one animal locally, using the view model's title as the event name, and
 * then posts success to the send state.
 */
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
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: SizeViewModel, animalId: String, sizeModel: EventSizeModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, animalId, sizeModel)

    override suspend fun invoke() {
        // The call to invoke suspends until this repository write finishes, so the caller's thread
        // is not held during the write.
        withContext(viewModel.dispatchers.io) {
            viewModel.repository.saveEventLocally(
                viewModel.title,
                animalId,
                sizeModel,
                EventType.Size
            )
        }
        // This runs back on the caller's context after the save, and an exception from the
        // repository skips it.
        viewModel.sendState.value = Resource.Success("successfully save data")
    }
}
