package app.event.coroutine

import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventNaturalMatingModel
import com.elteren.aim.presentation.event.viewmodel.MatingViewModel
import app.data.event.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the mating event locally under EventType.Mating on IO. If the save throws, status is
 * never updated and the exception reaches the caller.
 */
suspend fun matingSave(viewModel: MatingViewModel, animalId: String, eventModel: EventNaturalMatingModel) {
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.eventName, animalId,
            eventModel, EventType.Mating
        )
    }
    viewModel.status.value = Resource.Success("successfully save data")

}

/** The save above as the block the Java dialog listener launches. */
class MatingSave(
    private val viewModel: MatingViewModel,
    private val date: String,
    private val model: EventNaturalMatingModel
) : suspend () -> Unit {
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: MatingViewModel, date: String, model: EventNaturalMatingModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, date, model)
    override suspend fun invoke() = matingSave(viewModel, date, model)
}
