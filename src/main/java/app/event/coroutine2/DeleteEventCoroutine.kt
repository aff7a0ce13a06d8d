/*
 * Deletes the event with the given uid on the IO dispatcher, then sets isLoading to true in the
 * caller's context once the delete has finished.
 */
package app.event.coroutine2

import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteEventCoroutine(private val viewModel: EventDetailViewModel, private val eventId: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.dao.deleteByUid(eventId)
        }
        viewModel.isLoading.value = true
    }
}
