/*
 * Loads one animal and its history through the repository and publishes each outcome as a Resource
 * in LiveData fields for observers. Every fetch first sets Loading, runs the repository call
 * inside withContext(dispatchers.io), maps the result to UI models once that returns, and then
 * sets Success or a Fail holding a retry lambda. The shared animalId feeds every fetch without
 * arguments, so it must be set directly or by fetchAnimal(nationalCode) before they run, or they
 * query with an empty id.
 */
package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.AnimalRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.withContext
import app.herd.uimodel.AnimalEventHistoryUiModel
import app.herd.uimodel.AnimalHistoryUiModel
import app.herd.uimodel.AnimalUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource

/**
 * The dispatchers object supplies both the main dispatcher, passed to the base class, and the io
 * dispatcher used for every repository call.
 */
class AnimalViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(dispatchers.main){

    @JvmField val animalState = MutableLiveData<Resource<AnimalUiModel>>()
    @JvmField val historyState = MutableLiveData<Resource<List<AnimalHistoryUiModel>>>()
    @JvmField val animalId = MutableLiveData<String>()
    /**
     * Only the three animal fetches set this; the history fetch leaves it unchanged.
     */
    @JvmField val fromCache = MutableLiveData<Boolean>()

    fun fetchAnimal() {
        animalState.value = Resource.Loading()
        coroutineScope.launchCatching({
            // The repository result is destructured into the entity and a flag that says whether
            // it came from cached data.
            val (animalEntity, isCacheData) = withContext(dispatchers.io) {
                repository.getAnimal(getAnimalId())
            }
            // This is set before animalState, so an observer reacting to Success already reads the
            // matching cache flag.
            fromCache.value = isCacheData
            animalState.value = Resource.Success(EntityMapper.toAnimal(animalEntity))
        }, {
            // The failure carries a retry action that repeats this same fetch with the current
            // id.
            animalState.value = Resource.Fail(it) { fetchAnimal() }
        })
    }

    fun fetchAnimal(nationalCode: String) {
        animalState.value = Resource.Loading()
        coroutineScope.launchCatching({
            val (animalEntity, isCacheData) = withContext(dispatchers.io) {
                repository.getAnimalByNationalCode(nationalCode)
            }
            fromCache.value = isCacheData
            val animal = EntityMapper.toAnimal(animalEntity)
            // The lookup is by national code, so the animal's id is stored for the later calls
            // without arguments to use for their lookups.
            animalId.value = animal.id
            animalState.value = Resource.Success(animal)
        }, {
            animalState.value = Resource.Fail(it) { fetchAnimal(nationalCode) }
        })
    }

    fun fetchAnimalHistory() {
        historyState.value = Resource.Loading()
        coroutineScope.launchCatching({
            // Each history group keeps its title and has its events copied field by field into UI
            // models; an empty repository list yields Success with an empty list.
            val histories = withContext(dispatchers.io) {
                repository.getAnimalHistory(getAnimalId())
            }.map { AnimalHistoryUiModel(
                it.title,
                it.events.map {
                    AnimalEventHistoryUiModel(
                        it.eventId,
                        it.eventType,
                        it.description
                    )
                }
            ) }
            historyState.value = Resource.Success(histories)
        }, {
            historyState.value = Resource.Fail(it) { fetchAnimalHistory() }
        })
    }

    /**
     * This mirrors fetchAnimal() but calls getUpdatedAnimal, and its retry repeats the updated
     * fetch.
     */
    fun fetchUpdatedAnimal() {
        animalState.value = Resource.Loading()
        coroutineScope.launchCatching({
            val (animalEntity, isCacheData) = withContext(dispatchers.io) {
                repository.getUpdatedAnimal(getAnimalId())
            }
            fromCache.value = isCacheData
            animalState.value = Resource.Success(EntityMapper.toAnimal(animalEntity))
        }, {
            animalState.value = Resource.Fail(it) { fetchUpdatedAnimal() }
        })
    }

    /**
     * An unset id becomes an empty string rather than null, so the repository is always called
     * with a non-null value.
     */
    fun getAnimalId() = animalId.value.orEmpty()
}
