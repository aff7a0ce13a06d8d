/*
 * Posts one weight event and reports its outcome in sendResult in the same way: Loading first,
 * then Success with a fixed message, or Fail with the error and no retry.
 */
package com.elteren.aim.presentation.event.viewmodel

import com.elteren.aim.data.repository.data.EventWeightModel
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeightViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    /**
     * This keeps only the latest state, so a repeated send replaces it with Loading again.
     */
    @JvmField val sendResult = MutableLiveData<Resource<String>>()
    @JvmField var category: String = "event weight"
    @JvmField var isSubmitting = MutableLiveData<Boolean>()
    fun send(model: EventWeightModel) {
        sendResult.value = Resource.Loading()
        // The post runs on dispatchers.io, then resumes in the main-based scope, where assigning
        // LiveData.value directly is allowed.
        coroutineScope.launchCatching(
            block = {
                withContext(dispatchers.io) {
                    repository.postWeight(model)
                }
                sendResult.value = Resource.Success("successfully sent data")

            },
            onError = {
                sendResult.value = Resource.Fail(it)
            },
        )
    }

}
