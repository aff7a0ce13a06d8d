/*
 * Posts an event insemination record and reports the outcome through sendResult. send publishes
 * Loading, runs the repository post on the IO dispatcher inside coroutineScope, then publishes
 * Success or Fail back on the main context.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventInseminationModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class InseminationViewModel(
    @JvmField val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val sendResult = MutableLiveData<Resource<String>>()

    @JvmField var eventName = "event insemination"
    @JvmField var isLoading = MutableLiveData<Boolean>()

    fun send(model: EventInseminationModel) {
        sendResult.setValue(Resource.Loading())
        // The error handed to onError becomes a Fail with no retry action, unlike the search in
        // DrugViewModel, so a failed send must be repeated by calling send again.
        coroutineScope.launchCatching(
            block = {
                withContext(Dispatchers.IO) {
                    repository.postInsemination(model)
                }
                sendResult.setValue(Resource.Success("successfully sent data"))
            },
            onError = { e -> sendResult.setValue(Resource.Fail(e)) }
        )
    }
}
