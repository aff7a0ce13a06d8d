/*
 * Saves one treatment event under recordKey on the IO dispatcher, then sets sendState to success;
 * both constructors yield the same three fields.
 */
package app.event.coroutine

import app.domain.resource.Resource
import app.data.event.EventType
import com.elteren.aim.data.repository.data.EventTreatmentModel
import com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TreatmentSaveCoroutine(
    private val viewModel: TreatmentViewModel,
    private val recordKey: String,
    private val eventData: EventTreatmentModel
) : suspend () -> Unit {
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: TreatmentViewModel, recordKey: String, eventData: EventTreatmentModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, recordKey, eventData)
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            // The view model's title goes in as the event name here, where the birth and oestrus
            // savers pass eventName.
            viewModel.repository.saveEventLocally(
                viewModel.title,
                recordKey,
                model = eventData,
                EventType.Treatment
            )
        }
        // Skipped if the save throws, so sendState reports success only after the write returns.
        viewModel.sendState.value = Resource.Success("successfully save data")
    }
}
