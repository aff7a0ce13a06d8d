package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.core.main.ui.event.coroutine.launchSafely
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventInseminationModel
import h.p.q
import kotlinx.coroutines.withContext
import m.a.f0
import m.a.s1.m_2

/**
 * Posts an insemination event; same flow as disposal, with Loading first, then Success or Failure.
 */
class InseminationViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(m_2.c) {
    val sendResult = q<Resource<String>>()

    var eventName = "event insemination"
    var isLoading = q<Boolean>()

    fun send(model: EventInseminationModel) {
        sendResult.i(Resource.Loading)
        coroutineScope.launchSafely(
            block = {
                withContext(f0.b_3) {
                    // If this throws, the Success line is skipped and the handler emits Failure
                    // without a retry action.
                    repository.postInsemination(model)
                }
                sendResult.i(Resource.Success("successfully sent data"))
            },
            exHandler = { e -> sendResult.i(Resource.Failure(e)) }
        )
    }
}
