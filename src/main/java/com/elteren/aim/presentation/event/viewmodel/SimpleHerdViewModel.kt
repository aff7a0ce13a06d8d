package com.elteren.aim.presentation.event.viewmodel

import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.common.core.ui.coroutine.dispatcher.DispatcherProvider
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository calls run on the IO dispatcher while state updates stay on the main dispatcher passed
 * to the base class.
 */
class SimpleHerdViewModel(
    private val repository: HerdRepository,
    private val dispatchers: DispatcherProvider
) : CoroutineViewModel(Dispatchers.Main) {

    val herds = q<Resource<List<HerdUiModel>>>()

    fun search(term: String, page: Int) {
        // Loading is posted before the coroutine starts, so observers see it even if the search
        // fails at once.
        herds.i(Resource.Loading)
        launch(work = {
            val temp = withContext(dispatchers.getIO()) { repository.searchHerd(term, page) }
            herds.i(Resource.Success(temp.map { EntityMapper.toHerd(it) }))
        }, error = {
            // the retry action runs the same search again
            herds.i(Resource.Fail(it) {
                // Captures the same term and page, so a retry repeats this page rather than the
                // first.
                search(term, page)
            })
        })
    }

}
