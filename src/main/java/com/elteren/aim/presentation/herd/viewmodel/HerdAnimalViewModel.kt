/*
 * Loads one herd's animals for display. loadAnimals fetches the entities from HerdRepository on
 * dispatchers.io, maps each one to an AnimalUiModel and posts the list through animals as Loading,
 * then Success or Fail. On success, filterState is first set to a Triple of the repository's
 * updated flag, the forceRequest argument and the status kept from before. The first element then
 * decides whether a later forced reload may run.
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

class HerdAnimalViewModel(
    private val animalRepository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var animals = MutableLiveData<Resource<List<AnimalUiModel>>>()
    var filterState = MutableLiveData<Triple<Boolean, Boolean, String?>>()

    fun loadAnimals(herdId: String, forceRequest: Boolean) {
        // Ignore while a load is running; a forced reload only goes on when the first flag is set
        if (animals.value is Resource.Loading) return
        // filterState stays null until a load succeeds, so a forced call before then returns at
        // once. For example, loadAnimals(h, false) that gets isUpdated = false stores (false,
        // false, status), and a following loadAnimals(h, true) is dropped.
        if (forceRequest && filterState.value?.first != true) return

        animals.value = Resource.Loading()
        // Only the repository call moves to dispatchers.io. On failure, Fail replaces Loading, so
        // the guard above no longer blocks, and its lambda retries with the same herdId and
        // forceRequest.
        coroutineScope.launchCatching(
            block = {
                // The herd's animal list has no status filter, so the status stays as it was.
                val (animalsResult, isUpdated) = withContext(dispatchers.io) {
                    // The result's first part is unpacked into the entity list and the updated
                    // flag that becomes filterState's first element.
                    animalRepository.getAnimals(herdId).first
                }
                val status = filterState.value?.third
                val animalModels = ArrayList<AnimalUiModel>(animalsResult.size).apply {
                    animalsResult.forEach {
                        // Each entity maps to one model, so order and size match the repository
                        // list.
                        add(EntityMapper.toAnimal(it))
                    }
                }
                filterState.value = Triple(isUpdated, forceRequest, status)
                animals.value = Resource.Success(animalModels)
            },
            onError = { e ->
                animals.value = Resource.Fail(e) { loadAnimals(herdId, forceRequest) }
            }
        )
    }
}
