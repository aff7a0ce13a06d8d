package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.SapihViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads on the IO dispatcher; allowEdit takes the animal's edit right only once the read has returned.
 */
internal suspend fun SapihViewModel.fetchAnimal(id : String){
    val animal = withContext(Dispatchers.IO) {
        repository.getAnimal(id)
    }
    allowEdit.value = animal.allowEdit
}

/** The fetch above as the block the Java activity launches. */
class FetchSapihAnimal(
    private val viewModel: SapihViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchAnimal(animalId)
}
