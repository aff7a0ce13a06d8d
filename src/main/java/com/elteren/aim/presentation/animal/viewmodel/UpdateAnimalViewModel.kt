package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalUiModel
import app.repository.EventRepository
import com.elteren.aim.data.repository.data.UpdateAnimalModel
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Edits one animal: form holds the animal loaded into the form, allowEdit its edit right and state
 * the progress of a send as Loading, then Success or Fail.
 */
class UpdateAnimalViewModel(
    @JvmField val eventRepository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val state = MutableLiveData<Resource<String>>()
    @JvmField val form = MutableLiveData<AnimalUiModel>()
    /**
     * Its value is null until something sets it, so readers must handle null.
     */
    @JvmField val allowEdit = MutableLiveData<Boolean?>()
    @JvmField var label = "update animal"

    fun save(model: UpdateAnimalModel) {
        // setValue runs on the calling thread, so save must be called from the main thread. Fail
        // carries no retry here, so another attempt needs a new save call.
        state.value = Resource.Loading()
        // Success is only set after editAnimal returns without throwing on the io dispatcher.
        coroutineScope.launchCatching(
            block = {
                withContext(dispatchers.io) {
                    eventRepository.editAnimal(model)
                }
                state.value = Resource.Success("successfully sent data")
            },
            onError = {
                state.value = Resource.Fail(it)
            }
        )
    }
}
