/*
 * Reads an animal on the IO dispatcher, then writes its allowEdit flag to isLoading; the wrapper
 * binds a view model and id into a no-argument suspend function.
 */
package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InseminationViewModel.fetchAnimal(animalId : String){
    val animal = withContext(Dispatchers.IO) {
        repository.getAnimal(animalId)
    }
    // Set only after the read returns; if getAnimal throws, isLoading keeps its old value.
    isLoading.value = animal.allowEdit
}

/** The fetch above as the block the Java activity launches. */
class InseminationFetchAnimalCoroutine(
    private val viewModel: InseminationViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchAnimal(animalId)
}
