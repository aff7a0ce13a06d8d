package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalUiModel
import app.herd.uimodel.EventUiModel
import app.repository.EventRepository
import kotlinx.coroutines.Dispatchers

/**
 * One locally saved event: detailState holds the event, actionState its animal, sendEventState the
 * progress of sending it and isLoading turns true once it is deleted. The detail screen's coroutines
 * fill them.
 */
class EventDetailViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Public MutableLiveData fields: any holder of the view model can set these, and a new
     * observer gets only the latest value.
     */
    @JvmField val detailState = MutableLiveData<EventUiModel>()
    @JvmField val actionState = MutableLiveData<AnimalUiModel>()
    /**
     * Resource carries each step of a send, so one observer sees it start, succeed or fail.
     */
    @JvmField val sendEventState = MutableLiveData<Resource<Boolean>>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
}
