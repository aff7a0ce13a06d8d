package com.elteren.aim.presentation.herd.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.HerdRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.herd.uimodel.ReportUiModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HerdReportViewModel(
    private val repository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var reports = MutableLiveData<Resource<List<ReportUiModel>>>()

    /**
     * Unlike the animal loaders, this has no guard, so a call made while loading starts a second
     * fetch.
     */
    fun fetchReports(herdId: String) {
        reports.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = {
                val entities = withContext(dispatchers.io) {
                    // Runs on the io dispatcher; the mapping below runs back on Main.
                    repository.getReports(herdId)
                }
                val models = ArrayList<ReportUiModel>(entities.size).apply {
                    entities.forEach {
                        // id and description are both taken from the entity id.
                        add(ReportUiModel(it.id, it.rCode, it.id))
                    }
                }
                reports.value = Resource.Success(models)
            },
            onError = { e ->
                reports.value = Resource.Fail(e) { fetchReports(herdId) }
            }
        )
    }

}
