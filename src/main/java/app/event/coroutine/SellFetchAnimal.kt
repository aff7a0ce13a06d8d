/*
 * Fetches an animal by id on the IO dispatcher and copies its allowEdit flag into the sell view
 * model's sentFlag; SellFetchAnimal packages the call as a parameterless suspend block.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.SellViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sellFetchAnimal(
    viewModel: SellViewModel,
    animalId: String
) {
    val animal =
        withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalId)
        }
    // This line is reached only when getAnimal returns, so an exception from it propagates and
    // sentFlag keeps its old value.
    viewModel.sentFlag.value = animal.allowEdit
}

/** The fetch above as the block the Java activity launches. */
class SellFetchAnimal(
    private val viewModel: SellViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = sellFetchAnimal(viewModel, animalId)
}
