/*
 * Searches vaccination programs by a term and publishes the outcome in searchResults as a
 * Resource: Loading first, then Success with UI models, or Fail with a retry action. The
 * repository query runs inside withContext on dispatchers.io, while the LiveData updates happen in
 * the scope whose base is given Dispatchers.Main.
 */
package com.elteren.aim.presentation.event.viewmodel

import com.elteren.aim.data.local.entity.VaccinationProgramEntity
import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.VaccineProgramUiModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaccinationProgramListViewModel(
    private val repository: AnimalPropRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val searchResults = MutableLiveData<Resource<List<VaccineProgramUiModel>>>()
    
    fun search(term: String) {
        // This is set synchronously before the launch, so observers see Loading even if the query
        // fails straight away.
        searchResults.value = Resource.Loading()
        // On failure, the Fail carries a lambda that calls search again with the same term, which
        // starts over from Loading.
        coroutineScope.launchCatching(
            block = {
                val entities: List<VaccinationProgramEntity> = withContext(dispatchers.io) {
                    repository.searchVaccinationProgram(term)
                }
                val list = entities.map { VaccineProgramUiModel(it.id, it.name) }
                searchResults.value = Resource.Success(list)
            },
            onError = {
                searchResults.value =
                    Resource.Fail(it, { search(term) })
            }
        )
    }

}
