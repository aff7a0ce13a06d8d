/*
 * Searches drugs by term, capped by limitCount, and exposes the matches as DrugUiModel lists
 * through searchResult. search publishes Loading, queries the repository on the IO dispatcher,
 * maps each entity's id, name and dose unit on the main context, then publishes Success or Fail.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.DrugUiModel
import app.domain.resource.Resource
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DrugViewModel(
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val searchResult = MutableLiveData<Resource<List<DrugUiModel>>>()

    fun search(term: String, limitCount: Int) {
        searchResult.setValue(Resource.Loading())
        coroutineScope.launchCatching(
            block = {
                val entity = withContext(Dispatchers.IO) { repository.searchDrug(term, limitCount) }
                val result = entity.map { DrugUiModel(it.id, it.name, it.doseUnit) }
                searchResult.setValue(Resource.Success(result))
            },
            // the failure carries a retry action that repeats the same search
            onError = { e -> searchResult.setValue(Resource.Fail(e) { search(term, limitCount) }) }
        )
    }
}
