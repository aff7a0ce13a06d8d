package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.EventDetailUiModel
import app.repository.DataSourceHolder
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the detail of one event from an animal's history; eventLiveData moves from Loading to
 * Success or to Fail with a retry.
 */
class AnimalEventViewModel(
    private val repository: DataSourceHolder,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val eventLiveData = MutableLiveData<Resource<EventDetailUiModel>>()

    fun loadEvent(id: String) {
        // Set before launching, so observers see Loading even when the fetch fails at once.
        eventLiveData.value = Resource.Loading()
        // The fetch runs on dispatchers.io. The LiveData writes run back on Main, the scope's
        // dispatcher, because setValue needs the main thread. The Fail's retry calls loadEvent
        // again with the same id.
        coroutineScope.launchCatching(
            block = {
                val event = withContext(dispatchers.io) {
                    repository.dataSource.getEventDetail(id)
                }
                // An event without a data part shows an empty detail.
                eventLiveData.value = Resource.Success(
                    EventDetailUiModel(event.eventType, event.eventDate, event.user, event.eventData, event.data ?: "")
                )
            },
            onError = { e ->
                eventLiveData.value = Resource.Fail(e) { loadEvent(id) }
            }
        )
    }
}
