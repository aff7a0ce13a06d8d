/*
 * Saves one oestrus event under recordKey through the repository on the IO dispatcher, then sets
 * status to success; a throwing save leaves status unchanged and propagates to the caller.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventOestrusModel
import com.elteren.aim.presentation.event.viewmodel.OestrusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OestrusSaveCoroutine(
    private val viewModel: OestrusViewModel,
    private val recordKey: String,
    private val eventData: EventOestrusModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.saveEventLocally(
                viewModel.eventName,
                recordKey,
                model = eventData,
                eventType = EventType.Oestrus
            )
        }
        // Set after withContext resumes on the caller's context, so only a completed save reports
        // success.
        viewModel.status.value = Resource.Success("successfully save data")
    }
}
