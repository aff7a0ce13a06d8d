/*
 * Searches breeds for a species and publishes each step through searchResults as Loading, then
 * Success or Fail. searchBreed validates its input on the main context and launches fetchBreeds.
 * fetchBreeds runs the repository call on the io context and maps the results to UI models. A
 * failed search carries a RetrySearchBreed that repeats the same term and species.
 */
package com.elteren.aim.presentation.herd.viewmodel

import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.AnimalBreedUiModel
import app.repository.AnimalPropRepository
import androidx.lifecycle.MutableLiveData
import com.elteren.aim.presentation.base.launchCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreedViewModel (
    private val repository: AnimalPropRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    /**
     * Observers see a Fail for a blank species at once; otherwise they see Loading followed by
     * either Success or Fail.
     */
    @JvmField val searchResults = MutableLiveData<Resource<List<AnimalBreedUiModel>>>()

    class SearchBreedRequest(
        private val model: BreedViewModel,
        private val term: String,
        private val speciesId: String
    ) {
        // The repository takes the species id first and the term second, the reverse of this
        // constructor.
        suspend operator fun invoke() = model.repository.searchBreed(
            speciesId, term
        )

    }

    fun searchBreed(term: String, speciesId: String) {
        // A blank species such as "  " fails without calling the repository and offers no retry.
        if (speciesId.isBlank()) {
            searchResults.value =
                Resource.Fail(Throwable("Species ID can not be empty"))
            return
        }
        searchResults.value = Resource.Loading()
        coroutineScope.launchCatching(
            block = { fetchBreeds(term, speciesId) }
        ) { exception ->
            searchResults.value =
                Resource.Fail(
                    exception,
                    RetrySearchBreed(this, term, speciesId)
                )
        }
    }

    private suspend fun fetchBreeds(term: String, speciesId: String) {
        // Only the repository call moves to io; when withContext returns, execution is back on the
        // scope's context, where the LiveData value is assigned.
        val result = withContext(dispatchers.io) {
            SearchBreedRequest(this@BreedViewModel, term, speciesId)()
        }
        searchResults.value = Resource.Success(result.map {
            AnimalBreedUiModel (
                it.id,
                it.name,
                it.speciesId
            )
        })
    }

    /**
     * Calling this repeats searchBreed with the captured arguments, so a retry passes through the
     * blank check and the Loading state again.
     */
    class RetrySearchBreed(
        private val model: BreedViewModel,
        private val term: String,
        private val speciesId: String
    ) : () -> Unit {
        override fun invoke() {
            model.searchBreed(term, speciesId)
        }
    }

}
