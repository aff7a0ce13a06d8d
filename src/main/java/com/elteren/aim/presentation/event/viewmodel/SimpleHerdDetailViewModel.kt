/*
 * Loads a herd's animals, maps them to UI models and publishes only the males in animalsState.
 * Loading is set before launching, and the repository call runs on dispatchers.io. Mapping and
 * filtering happen after returning to the Main scope, and failures become a retryable Fail.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.HerdRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalSex
import app.herd.uimodel.AnimalUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimpleHerdDetailViewModel(
    private val repository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val animalsState = MutableLiveData<Resource<List<AnimalUiModel>>>()

    fun fetchAnimal(herdId: String) {
        animalsState.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            // The animal list is the first element of the nested pair returned by the repository
            val result = withContext(dispatchers.io) {
                repository.getAnimals(herdId)
            }.first.first.map {
                EntityMapper.toAnimal(it)
            }
            val filterResult = result.filter {
                it.sexType == AnimalSex.Male
            }
            animalsState.value = Resource.Success(filterResult)
        }, onError = {
            animalsState.value = Resource.Fail(it, {
                // Retrying calls fetchAnimal with the same herdId, restarting from Loading.
                fetchAnimal(herdId)
            })
        })
    }

}
