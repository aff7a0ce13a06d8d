/*
 * Looks up the animal by tag on the IO dispatcher and copies its allowEdit flag into sent.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.PregnantViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PregnantFetchAnimalCoroutine(
    private val viewModel: PregnantViewModel,
    private val animalTag: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val animal = withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalTag)
        }
        // Unreached if getAnimal throws, which leaves sent at its previous value.
        viewModel.sent.value = animal.allowEdit
    }
}
