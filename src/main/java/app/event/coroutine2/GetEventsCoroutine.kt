/*
 * Suspends while the view model's repository DAO loads all stored events, returning that list
 * unchanged.
 */
package app.event.coroutine2

import com.elteren.aim.data.local.entity.EventEntity
import com.elteren.aim.presentation.owner.viewmodel.EventViewModel

suspend fun EventViewModel.getEventsCoroutine() : List<EventEntity> {
	return repository.dao.getAllEvents()
}
