/*
 * Sends an abortion event through the repository and reports progress on statusData: Loading is
 * published at once, the repository call runs on the IO dispatcher, and Success or Fail follows.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.data.repository.data.EventAbortionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbortionViewModel(
    val repository: EventRepository,
    val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val statusData: MutableLiveData<Resource<String>> = MutableLiveData()
    @JvmField var eventName = "event abortion"

    @JvmField val successState = MutableLiveData<Boolean>()

    fun send(model: EventAbortionModel) {
        // Set before the coroutine is launched, so observers see Loading ahead of any Success or
        // Fail.
        statusData.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = {
                withContext(Dispatchers.IO) {
                    // Only this call runs on IO; the statusData assignments after it run back on
                    // the launching dispatcher.
                    repository.postAbortion(model)
                }
                statusData.value = Resource.Success("successfully sent data")
            },
            onError = {
                statusData.value = Resource.Fail(it)
            }
        )
    }
}
