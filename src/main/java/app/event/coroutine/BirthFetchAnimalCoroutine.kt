package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.BirthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up an animal by tag and passes its allowEdit flag on.
 */
class BirthFetchAnimalCoroutine(
    private val viewModel: BirthViewModel,
    private val animalTag: String
) : suspend () -> Unit {
    /** The form the Java callers use: the last argument, the compiled lambda's completion, is unused. */
    constructor(viewModel: BirthViewModel, animalTag: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, animalTag)
    override suspend fun invoke() {
        // getAnimal runs on the IO dispatcher; allowEdit is sent after returning.
        val animal = withContext(Dispatchers.IO) {
            viewModel.repository.getAnimal(animalTag)
        }
        viewModel.successState.value = animal.allowEdit
    }
}
