/*
 * Fetches content for one key on the IO dispatcher and maps its title and value into a
 * ContentUiModel after leaving that context. It then posts the model to errorEvent, wrapped in
 * Resource.Success.
 */
package app.base

import app.herd.uimodel.ContentUiModel
import app.domain.resource.Resource
import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class GetContentCoroutine(
    private val viewModel: BaseMainViewModel,
    private val contentKey: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = withContext(viewModel.dispatchers.io) {
            viewModel.userRepository.getContent(contentKey)
        }.run {
            ContentUiModel(title, value)
        }
        viewModel.errorEvent.value = Resource.Success(result)
    }
}
