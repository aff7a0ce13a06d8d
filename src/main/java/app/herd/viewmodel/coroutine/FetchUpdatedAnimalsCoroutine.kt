/*
 * Fetches the herd's updated animals on the IO dispatcher. Back on the caller's context, it clears
 * the loading flag, publishes the error flag and posts the mapped animals as a success. The
 * wrapper class lets a launcher run it as a plain suspend lambda.
 */
package app.herd.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import app.domain.resource.Resource
import i.d.a.j.e.mapper.EntityMapper
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUpdatedAnimals(viewModel: HerdViewModel) {
    val (updatedAnimals, error) = withContext(Dispatchers.IO) {
        viewModel.repository.getUpdatedAnimals(viewModel.getHerdId())
    }

    // These LiveData writes need the caller to run on the main thread. The list is still posted as
    // Success when error is true.
    viewModel.isLoading.value = false
    (viewModel.hasError as MutableLiveData<Boolean>).value = error
    viewModel.animalsState.value = Resource.Success(
        updatedAnimals.map { EntityMapper.toAnimal(it) }
    )
}

/** The fetch above as the suspend block the herd screen launches. */
class FetchUpdatedAnimalsCoroutine(private val viewModel: HerdViewModel) : suspend () -> Unit {
    override suspend fun invoke() = fetchUpdatedAnimals(viewModel)
}
