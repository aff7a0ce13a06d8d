/*
 * Posts one EventDiseaseModel and splits the repository's paired reply: the first value goes to
 * diseaseResult and the second to treatmentResult. messageState then moves from Loading to a fixed
 * success message. The post runs on the IO dispatcher, and every LiveData write happens on the
 * main dispatcher.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import com.elteren.aim.data.repository.data.EventDiseaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiseaseTreatmentViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val messageState: MutableLiveData<Resource<String>> = MutableLiveData()

    @JvmField var title: String = "event disease and treatment"

    @JvmField val diseaseResult = MutableLiveData<String>()
    @JvmField val treatmentResult = MutableLiveData<String>()

    fun send(model: EventDiseaseModel) {
        // setValue needs the main thread, so send must be called from it.
        messageState.setValue(Resource.Loading())
        coroutineScope.launchCatching(
            block = {
                val result =
                    withContext(Dispatchers.IO) { repository.postDisease(model) }

                diseaseResult.setValue(result.first)
                treatmentResult.setValue(result.second)
                messageState.setValue(Resource.Success("successfully sent data"))
            },
            onError = { e ->
                messageState.setValue(Resource.Fail(e))
            }
        )
    }
}
