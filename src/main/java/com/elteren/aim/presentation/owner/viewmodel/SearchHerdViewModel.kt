/*
 * Runs a paged herd search off the main thread and reports progress through results: first
 * Loading, then either Success with each entity converted by EntityMapper.toHerd, or Fail carrying
 * a lambda that repeats the same search.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHerdViewModel(
    private val herdRepository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField var results = MutableLiveData<Resource<List<HerdUiModel>>>()

    fun searchHerd(term:String, page:Int) {
        // Loading is set before the coroutine starts. Every later write happens on the Main scope
        // after withContext returns, and only the repository call runs on dispatchers.io.
        results.value = Resource.Loading()
        coroutineScope.launch {
            try {
                val result = withContext(dispatchers.io){ herdRepository.searchHerd(term, page)  }
                results.value = Resource.Success(result.map {EntityMapper.toHerd(it)})
            } catch (t:Throwable){
                results.value = Resource.Fail(t) {
                    // A retry calls searchHerd with the same term and page, so it starts again
                    // from Loading.
                    searchHerd(term, page)
                }
            }
        }
    }
}
