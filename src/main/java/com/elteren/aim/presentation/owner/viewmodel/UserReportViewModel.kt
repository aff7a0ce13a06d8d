/*
 * Loads the user's reports on dispatchers.io and publishes them in reports as a Resource. The
 * sequence is Loading, then Success or Fail, with every LiveData write made from the
 * Main-dispatched coroutine scope.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.UserReportRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.ReportUiModel
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserReportViewModel(
    private val repository: UserReportRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField val reports = MutableLiveData<Resource<List<ReportUiModel>>>()

    fun fetchReports() {
        reports.value = Resource.Loading()
        coroutineScope.launch {
            try {
                val result = withContext(dispatchers.io){ repository.getReport() }
                // Each repository entry is copied field by field (id, title, description) into a
                // ReportUiModel. An empty repository result gives Success with an empty list.
                reports.value = Resource.Success(result.map { ReportUiModel(it.id, it.title, it.description)  })
            }catch (t: Throwable) {
                reports.value = Resource.Fail(t) {
                    // Retrying calls fetchReports again, which resets reports to Loading before
                    // refetching.
                    fetchReports()
                }
            }

        }
    }
}
