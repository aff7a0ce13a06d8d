/*
 * Sends a birth event through the repository and mirrors the request state in statusData, moving
 * from Loading to either Success or Fail. The repository call is moved to the IO dispatcher while
 * statusData is written outside it.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.data.repository.data.EventBirthModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BirthViewModel(
    val repository: EventRepository,
    val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val statusData: MutableLiveData<Resource<String>> = MutableLiveData()
    @JvmField var eventName = "event birth"

    @JvmField val successState = MutableLiveData<Boolean>()

    fun send(model: EventBirthModel) {
        // Published synchronously, before launchCatching, so any later result replaces it.
        statusData.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = {
                withContext(Dispatchers.IO) {
                    // withContext suspends until this call finishes, so Success is only set after
                    // postBirth returns.
                    repository.postBirth(model)
                }
                statusData.value = Resource.Success("successfully sent data")
            },
            onError = {
                statusData.value = Resource.Fail(it)
            }
        )
    }
}
