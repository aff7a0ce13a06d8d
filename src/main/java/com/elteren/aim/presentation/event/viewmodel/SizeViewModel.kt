package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.common.core.ui.coroutine.dispatcher.DispatcherProvider
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventSizeModel
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SizeViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {

    val sendState = q<Resource<String>>()
    var title = "event size"
    var sent = q<Boolean>()


    /**
     * Each call posts Loading first, then exactly one of Success or Fail once postSize returns or
     * throws.
     */
    fun send(model: EventSizeModel) {
        sendState.i(Resource.Loading)
        launch(work = {
            withContext(dispatchers.getIO()) {
                // Runs off the main dispatcher; the success message is only posted after this
                // returns without throwing.
                repository.postSize(model)
            }
            sendState.i(Resource.Success("successfully sent data"))
        }, error = {
            sendState.i(Resource.Fail(it))
        })
    }

}
