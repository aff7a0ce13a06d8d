/*
 * Loads an owner's herds and publishes them in herds as a Resource that moves from Loading to
 * Success or Fail. The repository call runs in the io context of dispatchers, while the LiveData
 * writes happen in the main-dispatcher coroutine scope. fetchHerds and fetchUpdatedHerd differ
 * only in the repository method they call and in how loading is set.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.HerdRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.mapper.EntityMapper
import app.domain.resource.Resource
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val herdRepository: HerdRepository,
    private val dispatchers: ErrorPlaceholder,
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var herds = MutableLiveData<Resource<List<HerdUiModel>>>()

    @JvmField var loading = MutableLiveData<Boolean>()

    fun fetchHerds(ownerId: Int, location: String) {
        // Observers see Loading before any result, and each call then ends in one Success or Fail.
        herds.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val resultMapper = withContext(dispatchers.io) {
                // Returns a pair: first is the entity list mapped below, second is the Boolean
                // pushed into loading.
                herdRepository.getHerds(ownerId, location)
            }
            loading.value = resultMapper.second

            herds.value = resultMapper.first.map {
                // Each entity becomes one HerdUiModel, so the Success list keeps the repository's
                // size and order.
                EntityMapper.toHerd(it)
            }.run {
                Resource.Success(this)
            }
        }) { t ->
            // The retry reloads the herds without a location filter
            herds.value = Resource.Fail(t, {
                fetchHerds(ownerId, "")
            })
        }
    }

    fun fetchUpdatedHerd(ownerId: Int, location: String) {
        // Unlike fetchHerds, this path always sets loading to false once the repository call
        // returns.
        herds.value = Resource.Loading()
        coroutineScope.launchCatching(block = {
            val resultMapper = withContext(dispatchers.io) {
                herdRepository.getUpdatedHerds(ownerId, location)
            }
            loading.value = false

            herds.value = resultMapper.map {
                EntityMapper.toHerd(it)
            }.run {
                Resource.Success(this)
            }
        }) { t ->
            herds.value = Resource.Fail(t, {
                // Like fetchHerds, the retry passes an empty location rather than the one given.
                fetchUpdatedHerd(ownerId, "")
            })
        }
    }
}
