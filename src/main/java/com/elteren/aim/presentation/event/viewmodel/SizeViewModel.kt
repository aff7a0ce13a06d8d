/*
 * Sends an event size record to the repository and reports the outcome through sendState: Loading
 * first, then Success with a fixed message once postSize returns, or Fail with the error.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventSizeModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SizeViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val sendState = MutableLiveData<Resource<String>>()
    @JvmField var title = "event size"
    @JvmField var sent = MutableLiveData<Boolean>()


    fun send(model: EventSizeModel) {
        sendState.setValue(Resource.Loading())
        coroutineScope.launchCatching(block = {
            withContext(dispatchers.getIO()) {
                // The post runs on the context from dispatchers.getIO(), and withContext suspends
                // until it finishes, so Success is set back on the main dispatcher only after the
                // post has completed.
                repository.postSize(model)
            }
            sendState.setValue(Resource.Success("successfully sent data"))
        }, onError = {
            sendState.setValue(Resource.Fail(it))
        })
    }

}
