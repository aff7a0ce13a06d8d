package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventProstaglandinModel
import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel
import kotlinx.coroutines.withContext

internal suspend fun ProstaglandinViewModel.saveProstaglandin(
    id: String,
    data: EventProstaglandinModel
) {
    // Prostaglandin events are saved under tag, and results is posted only after the save returns
    // without throwing.
    withContext(dispatchers.default) {
        repository.saveEventLocally(
            tag,
            id,
            data,
            EventType.Prostaglandin
        )
    }
    results.postValue(Resource.Success("successfully save data"))
}

/** The save above as the block the Java dialog listener launches. */
class SaveProstaglandin(
    private val viewModel: ProstaglandinViewModel,
    private val date: String,
    private val model: EventProstaglandinModel
) : suspend () -> Unit {
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: ProstaglandinViewModel, date: String, model: EventProstaglandinModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, date, model)
    override suspend fun invoke() = viewModel.saveProstaglandin(date, model)
}
