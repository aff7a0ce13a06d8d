/*
 * Loads one event by uid on the IO dispatcher and publishes it to detailState; when the event
 * names an animal, that animal is loaded as well and published to actionState first.
 */
package app.event.coroutine2

import i.d.a.j.e.mapper.EntityMapper.toAnimal
import i.d.a.j.e.mapper.EntityMapper.toEvent
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetEventByIdCoroutine(private val viewModel: EventDetailViewModel, private val eventId: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        val entity = withContext(Dispatchers.IO) {
            viewModel.repository.dao.getEventByUid(eventId)
        }
        val animalId = toEvent(entity).content.animalId
        // With a null animalId, actionState is left unchanged and only detailState is set.
        if (animalId != null) {
            val animalEntity = withContext(Dispatchers.IO) {
                viewModel.repository.getAnimal(animalId)
            }
            viewModel.actionState.value = toAnimal(animalEntity)
        }
        viewModel.detailState.value = toEvent(entity)
    }
}
