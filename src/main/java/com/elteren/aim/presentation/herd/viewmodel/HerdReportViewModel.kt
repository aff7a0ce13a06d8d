/*
 * Fetches a herd's reports and exposes them through reports as Loading, then Success or Error. The
 * repository call runs on dispatchers.io, and each returned entity becomes one HerdReport.
 */
package com.elteren.aim.presentation.herd.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.main.data.repository.ReportRepository
import app.core.main.ui.common.BaseViewModel
import app.core.main.ui.helper.extension.launchSafely
import app.core.main.ui.model.HerdReport
import app.core.main.ui.model.state.Resource
import app.core.main.ui.util.coroutines.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HerdReportViewModel(
    private val repository: ReportRepository,
    private val dispatchers: AppDispatchers
) : BaseViewModel(Dispatchers.Main) {

    var reports = MutableLiveData<Resource<List<HerdReport>>>()

    fun fetchReports(herdId: String) {
        // Nothing stops a second call while one is loading: both fetches run, and whichever
        // finishes last sets reports.
        reports.value = Resource.Loading
        // On failure, Error holds a lambda that calls fetchReports again for the same herdId.
        scope.launchSafely(
            block = {
                val entities = withContext(dispatchers.io) {
                    repository.getReports(herdId)
                }
                val models = ArrayList<HerdReport>(entities.size).apply {
                    entities.forEach {
                        // One HerdReport is built per entity, keeping the repository's order and
                        // count.
                        add(HerdReport(period = it.id, reportCode = it.rCode, bishopId = it.id))
                    }
                }
                reports.value = Resource.Success(models)
            },
            onError = { e ->
                reports.value = Resource.Error(e) { fetchReports(herdId) }
            }
        )
    }

}
