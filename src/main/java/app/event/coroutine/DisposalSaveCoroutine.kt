/*
 * Stores a disposal event locally on the IO dispatcher, then posts success to sendResult; the
 * wrapper binds a view model, date and model into a no-argument suspend function.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventDisposalModel
import com.elteren.aim.presentation.event.viewmodel.DisposalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DisposalViewModel.save(animalId: String, eventDisposalModel: EventDisposalModel){
    withContext(Dispatchers.IO) {
        repository.saveEventLocally(eventName, animalId, eventDisposalModel, EventType.Disposal)
    }
    // Reached only after saveEventLocally returns without throwing, so a failed write posts no
    // success.
    sendResult.value = Resource.Success("successfully save data")
}

/** The save above as the block the Java dialog listener launches. */
class DisposalSaveCoroutine(
    private val viewModel: DisposalViewModel,
    private val date: String,
    private val model: EventDisposalModel
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.save(date, model)
}
