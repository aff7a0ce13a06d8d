package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel
import kotlinx.coroutines.withContext

/**
 * The animal's allowEdit is posted into the view model's allowEdit, which tracks the fetched
 * animal's edit permission.
 */
internal suspend fun ProstaglandinViewModel.fetchProstaglandinAnimal(string: String) {
    val eventResponse = withContext(dispatchers.default) {
        repository.getAnimal(string)
    }
    allowEdit.postValue(
        eventResponse.allowEdit
    )
}

/** The fetch above as the block the Java activity launches. */
class FetchProstaglandinAnimal(
    private val viewModel: ProstaglandinViewModel,
    private val animalId: String
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchProstaglandinAnimal(animalId)
}
