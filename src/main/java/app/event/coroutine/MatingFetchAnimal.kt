/*
 * Fetches an animal by id on the IO dispatcher and publishes its allowEdit flag to the view
 * model's sent value; MatingFetchAnimal wraps this as a no-argument suspend block to launch.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.MatingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun matingFetchAnimal(
    viewModel: MatingViewModel,
    animalId: String
) {
    val animal = withContext(Dispatchers.IO) {
        viewModel.repository.getAnimal(animalId)
    }
    // This assignment runs after withContext resumes on the caller's context, and if getAnimal
    // throws, sent keeps its old value.
    viewModel.sent.value = animal.allowEdit
}

/** The fetch above as the block the Java activity launches. */
class MatingFetchAnimal(
    private val viewModel: MatingViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = matingFetchAnimal(viewModel, animalId)
}
