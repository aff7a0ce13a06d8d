package com.elteren.aim.presentation.event.viewmodel

import com.elteren.aim.data.repository.data.EventVaccinationModel
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.common.extension.launch
import app.domain.resource.Resource
import com.elteren.aim.presentation.util.coroutine.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a vaccination event and reports the outcome through sendResult.
 */
class VaccinationProgramViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {
    val sendResult = MutableLiveData<Resource<String>>()
    var category: String = "event vaccination"
    /**
     * Not set by send; whoever shows submit progress must update it.
     */
    var isSubmitting = MutableLiveData<Boolean>()
    fun send(model: EventVaccinationModel) {
        // Loading is posted before the coroutine starts, so a second send while one is pending
        // still launches another request.
        sendResult.value = Resource.Loading
        scope.launch(
            block = {
                withContext(dispatchers.io) {
                    // Any exception thrown here skips the Success line and lands in rescue as a
                    // Fail with no retry action.
                    repository.postVaccinationProgram(model)

                }
                sendResult.value = Resource.Success("successfully sent data")
            },
            rescue = {
                sendResult.value = Resource.Fail(exception = it)
            }
        )
    }

}
