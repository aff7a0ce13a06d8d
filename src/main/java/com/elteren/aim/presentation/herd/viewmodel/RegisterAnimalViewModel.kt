/*
 * Sends an animal registration through the event repository and reports its progress in sendState.
 * send first sets Loading, then runs registerAnimal on dispatchers.io. It posts Success with a
 * fixed message once that call returns, or Fail if launchCatching catches an error.
 */
package com.elteren.aim.presentation.herd.viewmodel

import app.repository.EventRepository
import com.elteren.aim.data.repository.data.RegisterAnimalModel
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import app.domain.resource.Resource.Fail
import app.domain.resource.Resource.Loading
import app.domain.resource.Resource.Success
import com.elteren.aim.presentation.base.launchCatching
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterAnimalViewModel(
    val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Unlike the states in HerdViewModel, a Fail posted here carries no retry lambda, so a retry
     * must call send again.
     */
    @JvmField val sendState = MutableLiveData<Resource<String>>()
    @JvmField var label = "register animal"

    fun send(model: RegisterAnimalModel) {
        sendState.setValue(Loading())
        coroutineScope.launchCatching(
            block = {
                withContext(dispatchers.io) {
                    repository.registerAnimal(model)
                }
                sendState.setValue(Success("successfully sent data"))
            },
            onError = {
                sendState.setValue(Fail(it))
            }
        )
    }
}
