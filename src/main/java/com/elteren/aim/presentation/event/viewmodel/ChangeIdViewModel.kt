package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.shared.core.presentation.common.coroutines.launch
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends one change-identification event; the flow matches the other event view models, with only
 * the repository call differing.
 */
class ChangeIdViewModel(
    val repository: EventRepository,
    val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    val statusData: MutableLiveData<Resource<String>> = MutableLiveData()
    var eventName = "event change identification"

    val successState = MutableLiveData<Boolean>()

    fun send(model: EventChangeIdentificationModel) {
        // Assigned directly rather than posted, so send must be called from the main thread.
        statusData.value = Resource.Loading
        coroutineScope.launch(
            block = {
                withContext(Dispatchers.IO) {
                    // Blocking IO is confined here; the success or error update afterwards runs
                    // back on the main dispatcher.
                    repository.postChange(model)
                }
                success("successfully sent data", statusData)
            },
            onError = {
                error(it, statusData = statusData)
            }
        )
    }
}
