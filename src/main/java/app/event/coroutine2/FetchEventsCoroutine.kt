package app.event.coroutine2

import com.elteren.aim.presentation.owner.viewmodel.EventViewModel
import app.domain.resource.Resource
import app.herd.uimodel.EventUiModel
import app.herd.uimodel.mapper.toEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchEventsCoroutine(private val viewModel: EventViewModel) {
    suspend operator fun invoke() {
        val entities = withContext(Dispatchers.IO) {
            GetEventsCoroutine(viewModel).invoke()
        }
        // The mapped list is built completely before one assignment, so observers never see a
        // partial list.
        viewModel.eventsState.value = Resource.Success(ArrayList<EventUiModel>(entities.size).apply {
            for (item in entities)
                add(toEvent(item))
        })
    }
}
