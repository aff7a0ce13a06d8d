/*
 * Runs an animal search for a herd using the same flow as a plain herd load. searchAnimals fetches
 * entities from HerdRepository on dispatchers.io, maps them to AnimalUiModel and posts the list
 * through animals. On success it first stores a Triple in filterState: the repository's updated
 * flag, the forceRequest argument and the previous status. isFiltered reads the second element, so
 * it reports whether the last successful search was forced.
 */
package com.elteren.aim.presentation.herd.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.HerdRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.AnimalUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAnimalViewModel(
    private val animalRepository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var animals = MutableLiveData<Resource<List<AnimalUiModel>>>()
    var filterState = MutableLiveData<Triple<Boolean, Boolean, String?>>()
    var searchQuery = MutableLiveData<String>()

    /**
     * This is false before any search succeeds, and also after one run with forceRequest = false.
     */
    fun isFiltered() = filterState.value?.second ?: false

    fun searchAnimals(herdId: String, forceRequest: Boolean) {
        // Ignore while a search is running; a forced reload only goes on when the first flag is set
        if (animals.value is Resource.Loading) return
        // filterState is null until a search succeeds, so a forced call before then returns. After
        // a search whose repository flag was true, searchAnimals(h, true) proceeds and then stores
        // true as isFiltered's value.
        if (forceRequest && filterState.value?.first != true) return

        animals.value = Resource.Loading()
        // On failure, Fail replaces Loading, so later calls are not blocked, and its lambda
        // retries with the same arguments.
        coroutineScope.launchCatching(
            block = {
                // The herd's animal list takes no status or search text (nothing sets searchQuery),
                // so the status stays as it was.
                val (animalsResult, isUpdated) = withContext(dispatchers.io) {
                    // The first part of the repository result is unpacked into the entity list and
                    // the updated flag.
                    animalRepository.getAnimals(herdId).first
                }
                val status = filterState.value?.third
                val animalModels = ArrayList<AnimalUiModel>(animalsResult.size).apply {
                    animalsResult.forEach {
                        // Each entity becomes one AnimalUiModel, so the list keeps the
                        // repository's order and size.
                        add(EntityMapper.toAnimal(it))
                    }
                }
                filterState.value = Triple(isUpdated, forceRequest, status)
                animals.value = Resource.Success(animalModels)
            },
            onError = { e ->
                animals.value = Resource.Fail(e) { searchAnimals(herdId, forceRequest) }
            }
        )
    }
}
