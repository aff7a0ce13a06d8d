/*
 * Loads one animal by id on the view model's IO dispatcher, then, back on the caller's context,
 * publishes its allowEdit flag and the form that EntityMapper builds from it.
 */
package app.animal.update

import i.d.a.j.e.mapper.EntityMapper
import com.elteren.aim.data.local.entity.AnimalEntity
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel
import kotlinx.coroutines.withContext

internal class FetchAnimalCoroutine(
    private val viewModel: UpdateAnimalViewModel,
    private val animalId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result: AnimalEntity = withContext(viewModel.dispatchers.io) {
            viewModel.eventRepository.getAnimal(animalId)
        }
        viewModel.allowEdit.value = result.allowEdit
        viewModel.form.value = EntityMapper.toAnimal(result)
    }
}
