/*
 * Runs a species search in the background and publishes its progress through one LiveData:
 * Loading, then Success with mapped UI models, or Fail. Callers observe getSpeciesLiveData and
 * call searchSpecies, which sets Loading synchronously before launching.
 */
package com.elteren.aim.presentation.herd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.AnimalSpeciesUiModel
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeciesViewModel(
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    private val speciesLiveData = MutableLiveData<Resource<List<AnimalSpeciesUiModel>>>()

    fun getSpeciesLiveData(): LiveData<Resource<List<AnimalSpeciesUiModel>>> = speciesLiveData

    fun searchSpecies(term: String) {
        speciesLiveData.value = Resource.Loading()
        // On error, Fail carries a lambda that calls searchSpecies again with the same term, so a
        // retry starts over from Loading.
        coroutineScope.launchCatching(
            {
                // Only the repository call runs on the IO dispatcher; withContext returns to the
                // launching context before the results are mapped and posted.
                val list = withContext(Dispatchers.IO) {
                    repository.searchSpecies(term)
                }.map { AnimalSpeciesUiModel(it.id, it.name) }
                speciesLiveData.value = Resource.Success(list)
            },
            { error ->
                speciesLiveData.value = Resource.Fail(error) { searchSpecies(term) }
            }
        )
    }
}
