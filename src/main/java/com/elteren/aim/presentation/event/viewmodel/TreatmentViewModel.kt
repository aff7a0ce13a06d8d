package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.common.core.ui.coroutine.dispatcher.DispatcherProvider
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventTreatmentModel
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TreatmentViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {

    val sendState = q<Resource<String>>()
    var title = "event treatment"
    var sent = q<Boolean>()


    /**
     * Posts Loading, then Success after postTreatment completes or Fail with its error; unlike the
     * herd search, Fail carries no retry action.
     */
    fun send(model: EventTreatmentModel) {
        sendState.i(Resource.Loading)
        launch(work = {
            withContext(dispatchers.getIO()) {
                // The IO context keeps the network or storage call off the main dispatcher used
                // for state updates.
                repository.postTreatment(model)
            }
            sendState.i(Resource.Success("successfully sent data"))
        }, error = {
            sendState.i(Resource.Fail(it))
        })
    }
}
