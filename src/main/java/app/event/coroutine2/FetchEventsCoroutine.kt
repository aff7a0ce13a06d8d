/*
 * Loads the events through the view model on the IO dispatcher, maps each one with toEvent, and
 * publishes the list to eventsState as a Success.
 */
package app.event.coroutine2

import com.elteren.aim.presentation.owner.viewmodel.EventViewModel
import app.domain.resource.Resource
import app.herd.uimodel.EventUiModel
import i.d.a.j.e.mapper.EntityMapper.toEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchEventsCoroutine(private val viewModel: EventViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val entities = withContext(Dispatchers.IO) {
            viewModel.getEventsCoroutine()
        }
        // The list is presized to entities.size, so adding items never grows it; an empty result
        // still publishes Success with an empty list.
        viewModel.eventsState.value = Resource.Success(ArrayList<EventUiModel>(entities.size).apply {
            for (item in entities)
                add(toEvent(item))
        })
    }
}
