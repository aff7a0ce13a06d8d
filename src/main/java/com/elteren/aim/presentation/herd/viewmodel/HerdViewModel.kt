/*
 * Loads a herd's animals and reports off the main thread and publishes each outcome through
 * LiveData as Loading, then Success or Fail. fetchAnimals(herdId) stores the herd id in token, and
 * every fetch reads it back through getHerdId, so the id should be set before any parameterless
 * fetch. Each fetch runs the repository call on dispatchers.io inside launchCatching, then sets
 * LiveData after returning from withContext. On failure the fetch posts Fail with a lambda that
 * reruns that same fetch.
 */
package com.elteren.aim.presentation.herd.viewmodel

import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalUiModel
import app.herd.uimodel.ReportUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import app.domain.resource.Resource.Fail
import app.domain.resource.Resource.Loading
import app.domain.resource.Resource.Success
import com.elteren.aim.presentation.base.launchCatching
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HerdViewModel(
    val repository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Each fetchAnimals call resets this to Loading before any result arrives.
     */
    @JvmField var animalsState = MutableLiveData<Resource<List<AnimalUiModel>>>()
    @JvmField var reportsState = MutableLiveData<Resource<List<ReportUiModel>>>()

    /**
     * Only a completed animal fetch sets these two flags, from the result pair; fetchReports
     * leaves them unchanged.
     */
    @JvmField var hasError = MutableLiveData<Boolean>()
    @JvmField var isLoading = MutableLiveData<Boolean>()
    /**
     * Private, so fetchAnimals(herdId) is the only place the herd id is set.
     */
    private var token = MutableLiveData<String>()

    fun fetchAnimals() {
        animalsState.setValue(Loading())

        coroutineScope.launchCatching(
            block = {
                val animalsRequest = withContext(dispatchers.io) {
                    getAnimals()
                }

                isLoading.setValue(animalsRequest.second)
                hasError.setValue(animalsRequest.first.second)

                // first.first holds the animal entities
                animalsState.setValue(Success(animalsRequest.first.first.map {
                    EntityMapper.toAnimal(it)
                }))
            },
            onError = { t ->
                animalsState.setValue(Fail(t) {
                    fetchAnimals()
                })
            }
        )
    }

    /**
     * Keeps the herd id for the later fetches and refreshes, then loads that herd's animals.
     */
    fun fetchAnimals(herdId: String) {
        token.value = herdId
        fetchAnimals()
    }

    fun fetchReports() {
        reportsState.setValue(Loading())

        coroutineScope.launchCatching(
            block = {
                val reportsRequest = withContext(dispatchers.io) {
                    getReports()
                }

                reportsState.setValue(Success(reportsRequest.map {
                    ReportUiModel(
                        it.id,
                        it.rCode,
                        it.id
                    )
                }))
            },
            onError = { t ->
                reportsState.setValue(Fail(t) {
                    fetchReports()
                })
            }
        )
    }

    private suspend fun getAnimals(token: String = getHerdId()) = repository.getAnimals(token)

    private suspend fun getReports(token: String = getHerdId()) = repository.getReports(token)

    /**
     * Returns an empty string when no herd id has been stored yet.
     */
    fun getHerdId() = token.value ?: ""
}
