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

/**
 * Loads one herd's animals with the stored status filter and no search text.
 */
class HerdAnimalViewModel(
    private val animalRepository: AnimalRepository,
    private val dispatchers: AppDispatchers
) : BaseViewModel(Dispatchers.Main) {

    var animals = MutableLiveData<Resource<List<Animal>>>()
    var filterState = MutableLiveData<Triple<Boolean, Boolean, String?>>()

    fun loadAnimals(herdId: String, forceRequest: Boolean) {
        // Ignore while a load is running; a forced reload only goes on when the first flag is set
        if (animals.value == Resource.Loading) return
        // Checked before Loading is set, so a reload that passes here is never dropped by the
        // guard above.
        if (forceRequest && filterState.value?.first != true) return

        animals.value = Resource.Loading
        // On failure the Error carries a retry that repeats this call with the same herd and flag.
        scope.launchSafely(
            block = {
                val (animalsResult, isUpdated, status) = withContext(dispatchers.io) {
                    animalRepository.getAnimals(
                        herdId = herdId,
                        status = filterState.value?.third,
                        search = null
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
                animals.value = Resource.Error(e) { loadAnimals(herdId, forceRequest) }
            }
        )
    }
}
