package app.herd.viewmodel.coroutine

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.HerdModel
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveOwnerCoroutine(private val viewModel: EditOwnerViewModel, private val herdId: String, private val herdModel: HerdModel) : suspend () -> Unit {
  override suspend fun invoke() {
    // Only stores the event locally on IO; nothing here sends it.
    withContext(Dispatchers.IO) {
        viewModel.repository.saveEventLocally(
            viewModel.screenTitle,
            herdId,
            herdModel,
            EventType.UpdateHerd
        )
    }
    // Set after the local save returns; an exception there skips this status.
    viewModel.sendStatus.value = Resource.Success("successfully save data")
  }
}
