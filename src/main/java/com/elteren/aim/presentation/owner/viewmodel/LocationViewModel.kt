/*
 * Searches locations by term and page, running the repository call in the io context of
 * dispatchers. It exposes the outcome through locations, first as Loading and then as Success or
 * Fail. Each result item is reduced to a LocationUiModel built from its code and name.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.LocationRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.LocationUiModel
import app.domain.resource.Resource
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationViewModel(
    private val repository: LocationRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val locations = MutableLiveData<Resource<List<LocationUiModel>>>()

    /**
     * The page is passed unchanged to the repository search.
     */
    fun searchLocation(term: String, page: Int) {
        locations.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val location = withContext(dispatchers.io) {
                repository.search(term, page)
            }
            val locationUiModels =
                location.map { LocationUiModel(it.code, it.name) }
            locations.value = Resource.Success(locationUiModels)
        }) { t ->
            locations.value = Resource.Fail(t, {
                // The retry repeats the same term and page, whereas the retries in HomeViewModel
                // replace the location with an empty string.
                searchLocation(term, page)
            })
        }
    }
}
