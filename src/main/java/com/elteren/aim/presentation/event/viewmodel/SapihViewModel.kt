/*
 * Posts a sapih event model to the event repository and exposes the result through results, moving
 * from loading to a fixed success text or to the caught error.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import app.repository.EventRepository
import com.elteren.aim.data.repository.data.EventSapihModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SapihViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val results = MutableLiveData<Resource<String>>()
    @JvmField var tag = "event sapih"
    @JvmField var allowEdit = MutableLiveData<Boolean>()

    fun send(model: EventSapihModel) {
        // Posted synchronously, before the coroutine starts.
        results.value = Resource.Loading()
        coroutineScope.launch {
            try {
                // Any return value from postSapih is ignored, and the call itself runs on
                // Dispatchers.IO.
                withContext(Dispatchers.IO) { repository.postSapih(model) }
                results.value = Resource.Success("successfully sent data")
            } catch (e: Throwable) {
                // Any Throwable from the post ends here, and the failure is reported without a
                // retry action.
                results.value = Resource.Fail(e)
            }
        }
    }
}
