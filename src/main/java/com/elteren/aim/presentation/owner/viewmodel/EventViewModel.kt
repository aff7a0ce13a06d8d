package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.EventUiModel
import app.repository.EventRepository
import kotlinx.coroutines.Dispatchers

/**
 * The events saved locally to be sent later; the event screen's coroutines fill eventsState.
 */
class EventViewModel(
    @JvmField val repository: EventRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * One Resource wraps the whole list, so the screen sees loading or failure of the load as a
     * whole, not per event.
     */
    @JvmField val eventsState = MutableLiveData<Resource<List<EventUiModel>>>()
}
