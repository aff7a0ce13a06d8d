/*
 * Searches signs by term off the main thread and publishes the mapped results to searchState. The
 * sequence is Loading first, then Success or a retryable Fail.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.SignUiModel
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignViewModel(
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val searchState = MutableLiveData<Resource<List<SignUiModel>>>()

    fun search(term: String) {
        searchState.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val data = withContext(dispatchers.io) {
                repository.searchSign(term)
            }
            searchState.value = Resource.Success(data.map {
                // Each repository item is reduced to its id and name; an empty result still yields
                // Success with an empty list.
                SignUiModel(it.id, it.name)
            })
        }, onError = {
            searchState.value = Resource.Fail(it, {
                // The retry action repeats the search with the same term, which resets searchState
                // to Loading.
                search(term)
            })
        })
    }

}
