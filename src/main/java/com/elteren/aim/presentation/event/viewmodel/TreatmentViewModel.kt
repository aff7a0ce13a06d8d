/*
 * Follows the same flow as the size screen, but for treatments: send marks sendState as Loading,
 * posts the treatment model through the repository off the main dispatcher, then sets Success with
 * a fixed message or Fail with the caught error.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.EventTreatmentModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TreatmentViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val sendState = MutableLiveData<Resource<String>>()
    @JvmField var title = "event treatment"
    @JvmField var sent = MutableLiveData<Boolean>()


    fun send(model: EventTreatmentModel) {
        // Calls to send must come from the main thread, since setValue is used, and each call
        // launches its own post.
        sendState.setValue(Resource.Loading())
        coroutineScope.launchCatching(block = {
            withContext(dispatchers.getIO()) {
                repository.postTreatment(model)
            }
            sendState.setValue(Resource.Success("successfully sent data"))
        }, onError = {
            sendState.setValue(Resource.Fail(it))
        })
    }
}
