/*
 * Reads the user from getLastUser on the IO dispatcher. It then publishes that user's name, email,
 * phone and language id as a UserUiModel in the view model's userLiveData.
 */
package app.base

import app.herd.uimodel.UserUiModel
import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class GetUserDataCoroutine(
    private val viewModel: BaseMainViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = withContext(viewModel.dispatchers.io) {
            viewModel.userRepository.userDao.getLastUser()
        }.run {
            UserUiModel(
                name,
                email,
                phone,
                langId,
            )
        }
        viewModel.userLiveData.value = result
    }
}
