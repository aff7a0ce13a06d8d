package com.elteren.aim.presentation.herd.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.main.data.repository.AnimalRepository
import app.core.main.ui.common.BaseViewModel
import app.core.main.ui.helper.extension.launchSafely
import app.core.main.ui.model.Animal
import app.core.main.ui.model.mapper.AnimalMapper
import app.core.main.ui.model.state.Resource
import app.core.main.ui.util.coroutines.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAnimalViewModel(
    private val animalRepository: AnimalRepository,
    private val dispatchers: AppDispatchers
) : BaseViewModel(Dispatchers.Main) {

    var animals = MutableLiveData<Resource<List<Animal>>>()
    var filterState = MutableLiveData<Triple<Boolean, Boolean, String?>>()
    /**
     * Read once when a search starts, so later edits only apply to the next searchAnimals call.
     */
    var searchQuery = MutableLiveData<String>()

    /**
     * Null state counts as not filtered, so this is false until a search succeeds.
     */
    fun isFiltered() = filterState.value?.second ?: false

    fun searchAnimals(herdId: String, forceRequest: Boolean) {
        // Ignore while a search is running; a forced reload only goes on when the first flag is set
        if (animals.value == Resource.Loading) return
        // A forced reload runs only after a successful search has set the first flag to true.
        if (forceRequest && filterState.value?.first != true) return

        animals.value = Resource.Loading
        scope.launchSafely(
            block = {
                val (animalsResult, isUpdated, status) = withContext(dispatchers.io) {
                    animalRepository.getAnimals(
                        herdId = herdId,
                        status = filterState.value?.third,
                        search = searchQuery.value
                    )
                }
                val animalModels = ArrayList<Animal>(animalsResult.size).apply {
                    animalsResult.forEach {
                        add(AnimalMapper.toAnimal(it))
                    }
                }
                filterState.value = Triple(isUpdated, forceRequest, status)
                animals.value = Resource.Success(animalModels)
            },
            onError = { e ->
                animals.value = Resource.Error(e) { searchAnimals(herdId, forceRequest) }
            }
        )
    }
}
