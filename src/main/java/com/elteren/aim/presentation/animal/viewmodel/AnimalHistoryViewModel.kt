package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AnimalRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.AnimalEventHistoryUiModel
import app.herd.uimodel.AnimalHistoryUiModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimalHistoryViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: ErrorPlaceholder,
): CoroutineViewModel(Dispatchers.Main) {

    private var _historyState = MutableLiveData<Resource<List<AnimalHistoryUiModel>>>()
    val historyState: LiveData<Resource<List<AnimalHistoryUiModel>>> get() = _historyState

    fun fetchAnimalHistory(animalId: String) {
        // Loading is set synchronously before the coroutine starts, so observers see it even if
        // the fetch fails at once.
        _historyState.value = Resource.Loading()

        coroutineScope.launchCatching(block = {
            val result = withContext(dispatchers.io) {
                // Only the repository call runs on the io dispatcher; mapping and LiveData writes
                // happen back on the main dispatcher.
                repository.getAnimalHistory(animalId)
            }

            // Convert the remote data model to the UI data model
            val history = result.map { group ->
                val events = group.events.map {
                    AnimalEventHistoryUiModel(it.eventId, it.eventType, it.description)
                }

                AnimalHistoryUiModel(group.title, events)
            }
            _historyState.value = Resource.Success(history)
        }) { exception ->
            _historyState.value = Resource.Fail(exception) {
                // The retry closure captures the same animalId, so calling it repeats the
                // identical request and resets state to Loading.
                fetchAnimalHistory(animalId)
            }
        }
    }
}
