/*
 * Fetches an animal by id on the IO dispatcher and publishes its allowEdit flag to the size view
 * model's sent value; SizeFetchAnimalCoroutine wraps this as a parameterless suspend block.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.SizeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sizeFetchAnimal(
    viewModel: SizeViewModel,
    animalId: String
) {
    val animal = withContext(Dispatchers.IO) {
        viewModel.repository.getAnimal(animalId)
    }
    // This line is reached only if getAnimal returns, and it runs on the caller's context once
    // withContext resumes.
    viewModel.sent.value = animal.allowEdit
}

/** The fetch above as the block the Java activity launches. */
class SizeFetchAnimalCoroutine(
    private val viewModel: SizeViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = sizeFetchAnimal(viewModel, animalId)
}
