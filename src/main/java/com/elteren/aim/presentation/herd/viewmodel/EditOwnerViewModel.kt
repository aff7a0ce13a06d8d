package com.elteren.aim.presentation.herd.viewmodel

import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.domain.resource.UnitProvider
import app.herd.uimodel.HerdUiModel
import app.repository.HerdRepository
import app.repository.EventRepository
import app.herd.mapper.toHerd
import androidx.lifecycle.MutableLiveData
import com.elteren.aim.data.repository.data.HerdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditOwnerViewModel(
    private val repository: EventRepository,
    private val herdRepository: HerdRepository,
    private val dispatchers: UnitProvider
) : CoroutineViewModel(Dispatchers.Main) {

    var screenTitle: String = "edit herd"

    val sendStatus = MutableLiveData<Resource<String>>()
    var sendResult = MutableLiveData<HerdUiModel>()
    var sending = MutableLiveData<Boolean>()

    class SendOwnerRequest(
        private val model: EditOwnerViewModel,
        private val herdModel: HerdModel
    ) {
        suspend operator fun invoke() = model.repository.editHerd(
            herdModel
        )
    }

    class FetchHerdRequest(
        private val model: EditOwnerViewModel,
        private val herdModel: HerdModel
    ) {

        /**
         * A herd without an id is looked up with an empty string.
         */
        suspend operator fun invoke() = model.herdRepository.getHerdById(herdModel.id ?: "")
    }

    fun sendOwner(model: HerdModel) {
        sendStatus.value = Resource.Loading
        launchSafe(
            body = { sendHerd(model) }
        ) { exception ->
            sendStatus.value = Resource.Fail(exception)
        }
    }

    /**
     * The edit is sent first and the herd is then read back, so the result holds the stored state
     * rather than the submitted model.
     */
    private suspend fun sendHerd(model: HerdModel) {
        withContext(dispatchers.io) {
            SendOwnerRequest(this@EditOwnerViewModel, model)()
        }
        val result = withContext(dispatchers.io) {
            FetchHerdRequest(this@EditOwnerViewModel, model)()
        }
        // Only the first element of the fetched result is mapped to the ui model.
        sendResult.value = result.first.toHerd()
        // Success is posted only after both the edit and the read back finish; a failure in either
        // reaches the fail handler in sendOwner.
        sendStatus.value = Resource.Success("successfully sent data")
    }
}
