/*
 * Loads one animal's history off the main thread and publishes it to observers as a Resource that
 * moves from Loading to Success or Error. fetchAnimalHistory sets Loading, then runs the
 * repository call on the io dispatcher. It maps each returned group and its events into UI
 * HistoryGroup and HistoryEvent objects and posts Success back on the main dispatcher. On failure
 * it posts Error carrying a retry action.
 */
package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.data.repository.AnimalRepository
import app.common.core.presentation.base.BaseViewModel
import app.common.core.presentation.extension.coroutine.safeLaunch
import app.common.core.presentation.model.HistoryEvent
import app.common.core.presentation.model.HistoryGroup
import app.common.core.presentation.model.state.Resource
import app.common.core.presentation.util.dispatcher.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimalHistoryViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: AppDispatchers,
): BaseViewModel(Dispatchers.Main) {

    private var _historyState = MutableLiveData<Resource<List<HistoryGroup>>>()
    val historyState: LiveData<Resource<List<HistoryGroup>>> get() = _historyState

    fun fetchAnimalHistory(animalId: String) {
        // Assigning value rather than posting it requires callers to invoke this from the main
        // thread, and observers see Loading before any result.
        _historyState.value = Resource.Loading

        uiScope.safeLaunch(block = {
            val result = withContext(dispatchers.io) {
                repository.getAnimalHistory(animalId)
            }

            // Convert the remote data model to the UI data model
            val history = result.map { group ->
                val events = group.events.map {
                    HistoryEvent(it.eventId, it.eventType, it.description)
                }

                HistoryGroup(group.title, events)
            }
            _historyState.value = Resource.Success(history)
        }) { exception ->
            _historyState.value = Resource.Error(exception) {
                // The retry reruns the whole fetch with the same id, so observers pass through
                // Loading again.
                fetchAnimalHistory(animalId)
            }
        }
    }
}
