package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.core.main.ui.event.coroutine.launchSafely
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventDisposalModel
import h.p.q
import kotlinx.coroutines.withContext
import m.a.f0
import m.a.s1.m_2

/**
 * Posts a disposal event and reports progress through sendResult as Loading, then Success or
 * Failure.
 */
class DisposalViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(m_2.c) {
    val sendResult = q<Resource<String>>()

    var eventName = "event disposal"
    var isLoading = q<Boolean>()

    fun send(model: EventDisposalModel) {
        // Loading is set before launching so observers see it even if the request fails at once.
        sendResult.i(Resource.Loading)
        coroutineScope.launchSafely(
            block = {
                withContext(f0.b_3) {
                    // Runs off the caller's context; success is reported only after this returns
                    // without throwing.
                    repository.postDisposal(model)
                }
                sendResult.i(Resource.Success("successfully sent data"))
            },
            exHandler = { e -> sendResult.i(Resource.Failure(e)) }
        )
    }
}
