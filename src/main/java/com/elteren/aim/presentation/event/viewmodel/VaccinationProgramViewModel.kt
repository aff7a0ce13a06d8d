/*
 * Posts one vaccination event to the repository and reports the outcome through sendResult:
 * Loading, then Success with a fixed message, or Fail holding the error with no retry action.
 */
package com.elteren.aim.presentation.event.viewmodel

import com.elteren.aim.data.repository.data.EventVaccinationModel
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaccinationProgramViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    /**
     * This holds only the latest outcome, and each send call overwrites the previous value.
     */
    @JvmField val sendResult = MutableLiveData<Resource<String>>()
    @JvmField var category: String = "event vaccination"
    @JvmField var isSubmitting = MutableLiveData<Boolean>()
    fun send(model: EventVaccinationModel) {
        sendResult.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = {
                withContext(dispatchers.io) {
                    // The Success assignment after this call runs only if the post returns without
                    // throwing.
                    repository.postVaccinationProgram(model)

                }
                sendResult.value = Resource.Success("successfully sent data")
            },
            onError = {
                sendResult.value = Resource.Fail(it)
            }
        )
    }

}
