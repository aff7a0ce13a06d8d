/*
 * Looks up diseases matching a search term and publishes them as a list of DiseaseUiModel in
 * searchState. The query runs on the IO dispatcher, and its results are mapped after returning to
 * the main dispatcher. A failure stores a retry that runs the same search again.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import app.herd.uimodel.DiseaseUiModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiseaseViewModel(
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val searchState = MutableLiveData<Resource<List<DiseaseUiModel>>>()

    fun search(
        term: String
    ) {
        // Loading is set at once, on the calling thread, which must be the main thread because
        // setValue is used.
        searchState.setValue(Resource.Loading())
        coroutineScope.launchCatching(
            block = {
                val result = withContext(Dispatchers.IO) {
                    // The term is passed through unchanged, including when it is empty.
                    repository.searchDisease(term)
                }.map {
                    DiseaseUiModel(
                        it.id,
                        it.name
                    )
                }
                searchState.setValue(Resource.Success(result))
            },
            onError = { e ->
                searchState.setValue(Resource.Fail(e) {
                    // The retry calls search again with the same term, so searchState goes back to
                    // Loading first.
                    search(term)
                })
            }
        )
    }
}
