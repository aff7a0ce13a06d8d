package com.elteren.aim.presentation.herd.viewmodel

import app.repository.EventRepository
import com.elteren.aim.data.repository.data.RegisterAnimalModel
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import app.domain.resource.Resource.Fail
import app.domain.resource.Resource.Load
import app.domain.resource.Resource.Success
import com.elteren.aim.presentation.util.coroutine.launchSafe
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterAnimalViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    val sendState = q<Resource<String>>()
    var label = "register animal"

    fun send(model: RegisterAnimalModel) {
        sendState.i(Load)
        // Success is only set after registerAnimal returns without throwing on the IO dispatcher.
        coroutineScope.launchSafe(
            block = {
                withContext(dispatchers.io) {
                    repository.registerAnimal(model)
                }
                sendState.i(Success("successfully sent data"))
            },
            onFailed = {
                sendState.i(Fail(it))
            }
        )
    }
}
