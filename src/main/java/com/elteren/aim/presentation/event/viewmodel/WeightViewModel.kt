package com.elteren.aim.presentation.event.viewmodel

import com.elteren.aim.data.repository.data.EventWeightModel
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.common.extension.launch
import app.domain.resource.Resource
import com.elteren.aim.presentation.util.coroutine.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a weight event and reports the outcome through sendResult.
 */
class WeightViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {
    val sendResult = MutableLiveData<Resource<String>>()
    var category: String = "event weight"
    var isSubmitting = MutableLiveData<Boolean>()
    fun send(model: EventWeightModel) {
        // Loading is set synchronously, before the request goes to the io dispatcher.
        sendResult.value = Resource.Loading
        scope.launch(
            block = {
                withContext(dispatchers.io) {
                    // If this throws, Success is never posted; rescue posts a Fail that carries no
                    // retry action.
                    repository.postWeight(model)
                }
                sendResult.value = Resource.Success("successfully sent data")

            },
            rescue = {
                sendResult.value = Resource.Fail(exception = it)
            },
        )
    }

}
