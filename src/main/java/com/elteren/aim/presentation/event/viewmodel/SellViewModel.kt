/*
 * Posts a sell event through the repository and reports progress in sendState. Loading is set
 * before the coroutine starts, then Success with a fixed message or Fail with the caught error
 * replaces it.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import com.elteren.aim.data.repository.data.EventSellModel
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellViewModel(
    @JvmField val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val sendState = MutableLiveData<Resource<String>>()

    @JvmField var eventName: String = "event sell"

    @JvmField var sentFlag = MutableLiveData<Boolean>()

    fun send(model: EventSellModel) {
        sendState.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            withContext(dispatchers.io) {
                // Runs on dispatchers.io; sendState is updated only after this returns, back in
                // the scope's Main context.
                repository.postSell(model)
            }
            sendState.value = Resource.Success("successfully sent data")
        }, onError = {
            sendState.value = Resource.Fail(it)
        })
    }
}
