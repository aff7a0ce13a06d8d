/*
 * Stores an insemination event locally on the IO dispatcher, then posts success to sendResult; the
 * wrapper binds a view model, date and model into a no-argument suspend function.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventInseminationModel
import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InseminationViewModel.save(animalId: String, eventModel: EventInseminationModel){
    withContext(Dispatchers.IO) {
        repository.saveEventLocally(eventName, animalId, eventModel, EventType.Insemination)
    }
    // Reached only after saveEventLocally returns without throwing, so a failed write posts no
    // success.
    sendResult.value = Resource.Success("successfully save data")
}

/** The save above as the block the Java dialog listener launches. */
class InseminationSaveCoroutine(
    private val viewModel: InseminationViewModel,
    private val date: String,
    private val model: EventInseminationModel
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.save(date, model)
}
