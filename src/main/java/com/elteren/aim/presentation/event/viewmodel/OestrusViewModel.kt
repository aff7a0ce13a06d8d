/*
 * Posts an oestrus event through the repository and publishes the outcome as a Resource in status.
 * Each call to send moves status from Loading to either Success or Fail.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import com.elteren.aim.presentation.base.launchCatching
import com.elteren.aim.data.repository.data.EventOestrusModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OestrusViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main){
    @JvmField val status = MutableLiveData<Resource<String>>()
    @JvmField var eventName = "event oestrus"
    @JvmField var sent = MutableLiveData<Boolean>()


    fun send(model: EventOestrusModel){
        // Set before the coroutine starts, so observers see Loading before any result; calling
        // send again before the first finishes launches a second request, and status shows
        // whichever finishes last.
        status.setValue(Resource.Loading())
        //VIEWMODELSCOPE IS CUSTOM
        coroutineScope.launchCatching(
            {
                withContext(dispatchers.io){
                    repository.postOestrus(model = model)
                }

                // Reached only if postOestrus returned without throwing.
                status.setValue(Resource.Success("successfully sent data"))

            },
            { error ->
                status.setValue(Resource.Fail(error))
            }
        )
    }

}
