/*
 * Posts an event disposal record and reports the outcome to observers through sendResult. send
 * publishes Loading, runs the repository post on the IO dispatcher inside coroutineScope, then
 * publishes Success or Fail back on the main context.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventDisposalModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DisposalViewModel(
    @JvmField val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val sendResult = MutableLiveData<Resource<String>>()

    @JvmField var eventName = "event disposal"
    @JvmField var isLoading = MutableLiveData<Boolean>()

    fun send(model: EventDisposalModel) {
        // Loading is set synchronously before the launch so observers see it at once;
        // LiveData.setValue must run on the main thread, so send must be called from it.
        sendResult.setValue(Resource.Loading())
        coroutineScope.launchCatching(
            block = {
                withContext(Dispatchers.IO) {
                    repository.postDisposal(model)
                }
                sendResult.setValue(Resource.Success("successfully sent data"))
            },
            onError = { e -> sendResult.setValue(Resource.Fail(e)) }
        )
    }
}
