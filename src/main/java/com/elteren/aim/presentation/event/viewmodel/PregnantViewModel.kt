package com.elteren.aim.presentation.event.viewmodel

import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.core.common.presentation.di.dispatcher.DispatcherProvider
import app.domain.resource.Resource
import app.core.common.presentation.util.coroutine.launchCatching
import com.elteren.aim.data.repository.data.EventPregnancyModel
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts one pregnancy event and reports progress through status; eventName and sent are kept
 * alongside but send never changes them.
 */
class PregnantViewModel(
    private val repository: EventRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {
    private val status = q<Resource<String>>()
    var eventName = "event pregnant"
    var sent = q<Boolean>()

    fun send(model: EventPregnancyModel){
        status.i(Resource.Loading)
        //VIEWMODELSCOPE IS CUSTOM
        coroutineScope.launchCatching(
            {
                // The repository call runs on the io dispatcher, and the status update below runs
                // back on the Main scope.
                withContext(dispatchers.io){
                    repository.postPregnancy(model = model)
                }

                // Reached only if postPregnancy returns without throwing; any failure goes to the
                // error branch instead.
                status.i(Resource.Success("successfully sent data"))

            },
            { error ->
                status.i(Resource.Error(error))
            }
        )
    }

}
