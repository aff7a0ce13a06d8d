package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.core.common.ui.util.coroutine.launchCatching
import com.elteren.aim.data.repository.data.EventDiseaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a disease event and exposes the returned disease and treatment values separately from the
 * overall message state.
 */
class DiseaseTreatmentViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    val messageState: MutableLiveData<Resource<String>> = MutableLiveData()

    var title: String = "event disease and treatment"

    val diseaseResult = MutableLiveData<String>()
    val treatmentResult = MutableLiveData<String>()

    fun send(model: EventDiseaseModel) {
        // Loading is set before launching so observers never see a stale result from an earlier
        // send.
        messageState.i(Resource.Loading)
        coroutineScope.launchCatching(
            block = {
                val result =
                    withContext(Dispatchers.IO) { repository.postDisease(model) }

                diseaseResult.i(result.first)
                treatmentResult.i(result.second)
                messageState.i(Resource.Success("successfully sent data"))
            },
            onError = { e ->
                messageState.i(Resource.Fail(e))
            }
        )
    }
}
