/*
 * Sends a herd to EventRepository on the IO dispatcher, or hands it to saveHerdCoroutine with a
 * date, and reports results through herdResult. sendHerd posts Loading, then either Success or
 * Fail. Success holds the returned event id paired with the herd mapped to a UI model, which is
 * null when the repository returns no herd entity. save sets herdResult only on failure.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.HerdModel
import app.event.coroutine2.saveHerdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterHerdViewModel(
    @JvmField val repository: EventRepository,
    val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val herdResult = MutableLiveData<Resource<Pair<String, HerdUiModel?>>>()
    @JvmField var logTag: String = "register herd"

    fun sendHerd(model: HerdModel) {
        // Loading is set before the coroutine is launched, so observers see it before any result
        // arrives.
        herdResult.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val (eventId, herdEntity) = withContext(dispatchers.io) {
                repository.registerHerd(model)
            }
            val herd = herdEntity?.let { EntityMapper.toHerd(it) }
            herdResult.value = Resource.Success(eventId to herd)
        }, onError = { e ->
            herdResult.value = Resource.Fail(e)
        })
    }

    /**
     * Keeps the herd as a pending event under the given date; a failed save posts Fail to herdResult.
     */
    fun save(date: String, model: HerdModel) {
        coroutineScope.launchCatching(block = {
            saveHerdCoroutine(date, model)
        }, onError = { e ->
            herdResult.value = Resource.Fail(e)
        })
    }
}
