package com.elteren.aim.presentation.herd.viewmodel

import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalUiModel
import app.herd.uimodel.ReportUiModel
import com.elteren.aim.presentation.uimodel.mapper.toAnimal
import app.domain.resource.Resource
import app.domain.resource.Resource.Fail
import app.domain.resource.Resource.Load
import app.domain.resource.Resource.Success
import com.elteren.aim.presentation.util.coroutine.launchSafe
import h.p.q
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HerdViewModel(
    private val repository: HerdRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    var animalsState = q<Resource<List<AnimalUiModel>>>()
    var reportsState = q<Resource<List<ReportUiModel>>>()

    var hasError = q<Boolean>()
    var isLoading = q<Boolean>()
    private var token = q<String>()

    fun fetchAnimals() {
        animalsState.i(Load)

        // The load flags and the list are only published after the IO call returns; any exception
        // instead lands in onFailed as a Fail state.
        coroutineScope.launchSafe(
            block = {
                val animalsRequest = withContext(dispatchers.io) {
                    getAnimals()
                }

                isLoading.i(animalsRequest.second)
                hasError.i(animalsRequest.first.second)

                // first.first holds the animal entities
                animalsState.i(Success(animalsRequest.first.first.map {
                    it.toAnimal()
                }))
            },
            onFailed = { t ->
                animalsState.i(Fail(t) {
                    // The retry action reruns the whole fetch, which first resets the state to
                    // Load.
                    fetchAnimals()
                })
            }
        )
    }

    fun fetchReports() {
        reportsState.i(Load)

        coroutineScope.launchSafe(
            block = {
                val reportsRequest = withContext(dispatchers.io) {
                    getReports()
                }

                reportsState.i(Success(reportsRequest.map {
                    // The report id fills both id and name, and rCode becomes the bucket.
                    ReportUiModel(
                        id = it.id,
                        bucket = it.rCode,
                        name = it.id
                    )
                }))
            },
            onFailed = { t ->
                reportsState.i(Fail(t) {
                    fetchReports()
                })
            }
        )
    }

    /**
     * The token is read when the call is made, so a token set after construction is picked up on
     * the next fetch.
     */
    private suspend fun getAnimals(token: String = getToken()) = repository.getAnimals(token)

    private suspend fun getReports(token: String = getToken()) = repository.getReports2(token)

    /**
     * With no token value set, an empty string is sent to the repository rather than skipping the
     * request.
     */
    private fun getToken() = token.d() ?: ""
}
