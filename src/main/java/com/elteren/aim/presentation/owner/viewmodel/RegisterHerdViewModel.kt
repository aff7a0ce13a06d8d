package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.core.main.ui.extension.coroutine.launchCatching
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.HerdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterHerdViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    val herdResult = MutableLiveData<Resource<Pair<String, HerdUiModel?>>>()
    var logTag: String = "register herd"

    fun sendHerd(model: HerdModel) {
        // Loading is posted synchronously before the coroutine starts, so observers see it first.
        herdResult.value = Resource.Loading
        coroutineScope.launchCatching(block = {
            val (eventId, herdEntity) = withContext(dispatchers.IO) {
                // The repository call yields an event id and a herd that may be null; the id is
                // reported even when no herd comes back.
                repository.registerHerd(model)
            }
            val herd = herdEntity?.let { EntityMapper.toHerd(it) }
            herdResult.value = Resource.Success(eventId to herd)
        }, onError = { e ->
            herdResult.value = Resource.Fail(e)
        })
    }
}
