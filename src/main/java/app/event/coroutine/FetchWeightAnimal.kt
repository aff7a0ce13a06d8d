/*
 * Loads an animal by id on the default dispatcher and posts its allowEdit flag into isSubmitting.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.WeightViewModel
import kotlinx.coroutines.withContext

internal suspend fun WeightViewModel.fetchWeightAnimal(string: String) {
    val animal = withContext(dispatchers.default) {
        repository.getAnimal(string)
    }

    // postValue may be called from any thread; observers receive the value on the main thread.
    isSubmitting.postValue(
        animal.allowEdit
    )
}

/** The fetch above as the block the Java activity launches. */
class FetchWeightAnimal(
    private val viewModel: WeightViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchWeightAnimal(animalId)
}
