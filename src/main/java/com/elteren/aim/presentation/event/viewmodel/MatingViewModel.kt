package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.core.common.presentation.di.dispatcher.DispatcherProvider
import app.domain.resource.Resource
import app.core.common.presentation.util.coroutine.launchCatching
import com.elteren.aim.data.repository.data.EventNaturalMatingModel
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts one natural mating event and reports progress through status; eventName and sent are kept
 * alongside but send never changes them.
 */
class MatingViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {
    private val status = q<Resource<String>>()
    var eventName = "event mating"
    var sent = q<Boolean>()

    fun send(model: EventNaturalMatingModel){
        status.i(Resource.Loading)
        //VIEWMODELSCOPE IS CUSTOM
        coroutineScope.launchCatching(
            {
                // The repository call runs on the io dispatcher, and the status update below runs
                // back on the Main scope.
                withContext(dispatchers.io){
                    repository.postMating(model = model)
                }

                // Reached only if postMating returns without throwing; any failure goes to the
                // error branch instead.
                status.i(Resource.Success("successfully sent data"))

            },
            { error ->
                status.i(Resource.Error(error))
            }
        )
    }
}
