/*
 * Saves an owner edit as a local UpdateHerd event for the herd, titled with screenTitle. The write
 * runs on the IO dispatcher, and the class adapts the call to a launchable suspend lambda.
 */
package app.herd.viewmodel.coroutine

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.HerdModel
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveOwner(viewModel: EditOwnerViewModel, herdId: String, herdModel: HerdModel) {
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.screenTitle,
            herdId,
            herdModel,
            EventType.UpdateHerd
        )
    }
    // Success is posted only after the write returns. An exception from saveEventLocally skips
    // this line, so sendStatus never reports success for a save that threw.
    viewModel.sendStatus.value = Resource.Success("successfully save data")
}

/** The save above as the suspend block the edit owner screen launches. */
class SaveOwnerCoroutine(private val viewModel: EditOwnerViewModel, private val herdId: String, private val herdModel: HerdModel) : suspend () -> Unit {
    override suspend fun invoke() = saveOwner(viewModel, herdId, herdModel)
}
