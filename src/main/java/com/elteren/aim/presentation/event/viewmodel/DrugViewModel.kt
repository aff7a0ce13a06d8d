package com.elteren.aim.presentation.event.viewmodel

import app.repository.AnimalPropRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.core.main.ui.event.coroutine.launchSafely
import app.herd.uimodel.DrugUiModel
import app.domain.resource.Resource
import h.p.q
import kotlinx.coroutines.withContext
import m.a.f0
import m.a.s1.m_2

class DrugViewModel(
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(m_2.c) {
    val searchResult = q<Resource<List<DrugUiModel>>>()

    fun search(term: String, limitCount: Int) {
        // Loading is emitted first, so a repeated search resets any earlier result or failure.
        searchResult.i(Resource.Loading)
        coroutineScope.launchSafely(
            block = {
                val entity = withContext(f0.b_3) { repository.searchDrug(term, limitCount) }
                val result = entity.map { DrugUiModel(id = it.id, name = it.name, doseUnit = it.doseUnit) }
                searchResult.i(Resource.Success(result))
            },
            // the failure carries a retry action that repeats the same search
            exHandler = { e -> searchResult.i(Resource.Failure(e) { search(term, limitCount) }) }
        )
    }
}
