/*
 * Looks up one animal by national code on the IO dispatcher and reports it through animalResult as
 * Loading, then as Success with the mapped AnimalUiModel or as Fail. The first element of the
 * repository's result is cast to AnimalEntity before mapping. The Fail carries a retry that calls
 * fetchAnimal again with the same code.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.AnimalRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.AnimalUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import com.elteren.aim.data.local.entity.AnimalEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAnimalViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var animalResult = MutableLiveData<Resource<AnimalUiModel>>()

    fun fetchAnimal(nationalCode: String) {
        animalResult.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val ret = withContext(dispatchers.io) {
                repository.getAnimalByNationalCode(nationalCode)
            }
            val response = EntityMapper.toAnimal(ret.first as AnimalEntity)

            animalResult.value = Resource.Success(response)
        }, onError = { e ->
            animalResult.value = Resource.Fail(e, { fetchAnimal(nationalCode) })
        })
    }


}
