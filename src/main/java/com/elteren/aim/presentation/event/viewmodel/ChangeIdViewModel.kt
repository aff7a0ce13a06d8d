/*
 * Sends an identification-change event through the repository and exposes the outcome through
 * statusData. send publishes Loading first, runs postChange on the IO dispatcher, then publishes
 * Success, or Fail with the value onError receives.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeIdViewModel(
    val repository: EventRepository,
    val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val statusData: MutableLiveData<Resource<String>> = MutableLiveData()
    @JvmField var eventName = "event change identification"

    @JvmField val successState = MutableLiveData<Boolean>()

    fun send(model: EventChangeIdentificationModel) {
        // Written before launching, so observers see Loading before any result is published.
        statusData.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = {
                withContext(Dispatchers.IO) {
                    // Runs on IO; the statusData writes that follow run back on the launching
                    // dispatcher after it returns.
                    repository.postChange(model)
                }
                statusData.value = Resource.Success("successfully sent data")
            },
            onError = {
                statusData.value = Resource.Fail(it)
            }
        )
    }
}
