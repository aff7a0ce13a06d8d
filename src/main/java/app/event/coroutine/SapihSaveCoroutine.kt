/*
 * Stores a Sapih event locally on the IO dispatcher under the view model's tag, then posts success
 * to results; the wrapper binds a view model, date and model into a no-argument suspend function.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventSapihModel
import com.elteren.aim.presentation.event.viewmodel.SapihViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SapihViewModel.save(animalId: String, eventModel: EventSapihModel){
    withContext(Dispatchers.IO) {
        repository.saveEventLocally(tag, animalId, eventModel, EventType.Sapih)
    }
    // Reached only after the save returns without throwing, so a failed write posts no success.
    results.value = Resource.Success("successfully save data")
}

/** The save above as the block the Java dialog listener launches. */
class SapihSaveCoroutine(
    private val viewModel: SapihViewModel,
    private val date: String,
    private val model: EventSapihModel
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.save(date, model)
}
