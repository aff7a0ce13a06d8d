/*
 * Runs a procedure search for a term and publishes its progress through results: a loading state
 * first, then either the mapped list or a failure that carries a retry action.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.domain.resource.Resource
import app.herd.uimodel.ProcedureUiModel
import app.repository.AnimalPropRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProcedureViewModel(
    private val repository: AnimalPropRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val results = MutableLiveData<Resource<List<ProcedureUiModel>>>()

    fun search(term: String) {
        // Set before the coroutine is launched, so observers see loading right away.
        results.value = Resource.Loading()
        coroutineScope.launch {
            try {
                // Only the repository call moves to Dispatchers.IO, and the assignments below run
                // back in the scope's own context.
                val data = withContext(Dispatchers.IO) { repository.searchProcedure(term) }
                // Each item keeps just its id and name.
                results.value = Resource.Success(data.map { ProcedureUiModel(it.id, it.name) })
            } catch (e: Throwable) {
                // Retry repeats the same search
                results.value = Resource.Fail(e) { search(term) }
            }
        }
    }
}
