/*
 * Runs a paged herd search for a screen: search sets herds to Loading, fetches the page through
 * the repository on the context from dispatchers.getIO(), maps each result with
 * EntityMapper.toHerd, and publishes the list as Success or, on error, as Fail carrying a retry
 * lambda.
 */
package com.elteren.aim.presentation.event.viewmodel

import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimpleHerdViewModel(
    private val repository: HerdRepository,
    @JvmField val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val herds = MutableLiveData<Resource<List<HerdUiModel>>>()

    /**
     * Must be called on the main thread, because herds is updated with setValue rather than
     * postValue.
     */
    fun search(term: String, page: Int) {
        herds.setValue(Resource.Loading())
        coroutineScope.launchCatching(block = {
            val temp = withContext(dispatchers.getIO()) { repository.searchHerd(term, page) }
            herds.setValue(Resource.Success(temp.map { EntityMapper.toHerd(it) }))
        }, onError = {
            // the retry action runs the same search again
            herds.setValue(Resource.Fail(it) {
                search(term, page)
            })
        })
    }

}
