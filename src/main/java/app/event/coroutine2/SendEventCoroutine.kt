/*
 * Sends the request's data model and type for the given event id on the IO dispatcher, then marks
 * sendEventState as Success(true).
 */
package app.event.coroutine2

import app.domain.resource.Resource
import app.herd.uimodel.EventUiModel
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendEventCoroutine(private val viewModel: EventDetailViewModel, private val eventId: Int, private val request: EventUiModel) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.send(eventId, request.content.dataModel, request.type)
        }
        // This runs only after send returns; if send throws, the exception propagates and the
        // state is not set.
        viewModel.sendEventState.value = Resource.Success(true)
    }
}
