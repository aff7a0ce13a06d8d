package app.base

import app.herd.uimodel.UserUiModel
import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class GetUserDataCoroutine(
    private val viewModel: BaseMainViewModel,
) {
    suspend fun run() {
        val result = withContext(viewModel.dispatchers.IO) {
            viewModel.userRepository.userDao.getUser()
        }.run {
            UserUiModel(
                name = name,
                email = email,
                phone = phone,
                langId = langId,
            )
        }
        // If getUser throws, this assignment never runs and userLiveData keeps its old value.
        viewModel.userLiveData.value = result
    }
}
