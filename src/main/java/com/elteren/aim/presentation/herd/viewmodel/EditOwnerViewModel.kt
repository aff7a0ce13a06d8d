/*
 * Saves an edited herd and then reloads it. sendOwner sets Loading and launches sendHerd. sendHerd
 * calls editHerd and then getUpdatedHerd, one after the other on the io context. The reloaded herd
 * is mapped into sendResult before sendStatus becomes Success, so a status observer can read the
 * new herd. An exception in either step sets Fail without a retry.
 */
package com.elteren.aim.presentation.herd.viewmodel

import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.HerdUiModel
import app.repository.HerdRepository
import app.repository.EventRepository
import i.d.a.j.e.mapper.EntityMapper
import androidx.lifecycle.MutableLiveData
import com.elteren.aim.presentation.base.launchCatching
import com.elteren.aim.data.repository.data.HerdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditOwnerViewModel(
    val repository: EventRepository,
    val herdRepository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Fixed default title that callers can overwrite.
     */
    @JvmField var screenTitle: String = "edit herd"

    @JvmField val sendStatus = MutableLiveData<Resource<String>>()
    @JvmField var sendResult = MutableLiveData<HerdUiModel>()
    var allowEdit = MutableLiveData<Boolean>()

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
         * A herd with a null id is requested with an empty string.
         */
        suspend operator fun invoke() = model.herdRepository.getUpdatedHerd(herdModel.id ?: "")
    }

    fun sendOwner(model: HerdModel) {
        sendStatus.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = { sendHerd(model) }
        ) { exception ->
            sendStatus.value = Resource.Fail(exception)
        }
    }

    private suspend fun sendHerd(model: HerdModel) {
        // The edit must finish before the fetch starts, so the reload returns the herd as saved.
        withContext(dispatchers.io) {
            SendOwnerRequest(this@EditOwnerViewModel, model)()
        }
        val result = withContext(dispatchers.io) {
            FetchHerdRequest(this@EditOwnerViewModel, model)()
        }
        // Only the first component of the fetched result is mapped to the UI model.
        sendResult.value = EntityMapper.toHerd(result.first)
        sendStatus.value = Resource.Success("successfully sent data")
    }
}
