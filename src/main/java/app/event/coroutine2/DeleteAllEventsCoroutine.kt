/*
 * Deletes every stored event on the IO dispatcher, then reloads the events through the view model
 * and publishes them to eventsState as a Success of mapped UI models.
 */
package app.event.coroutine2

import com.elteren.aim.presentation.owner.viewmodel.EventViewModel
import app.domain.resource.Resource
import app.herd.uimodel.EventUiModel
import i.d.a.j.e.mapper.EntityMapper.toEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteAllEventsCoroutine(private val viewModel: EventViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.dao.deleteAll()
        }
        // The reload starts only after deleteAll has returned, so it reads the table after the
        // delete.
        val entities = withContext(Dispatchers.IO) {
            viewModel.getEventsCoroutine()
        }
        viewModel.eventsState.value = Resource.Success(ArrayList<EventUiModel>(entities.size).apply {
            for (item in entities)
                add(toEvent(item))
        })
    }
}
