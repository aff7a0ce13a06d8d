package app.base

import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class CheckLocalDataCoroutine(
    private val viewModel: BaseMainViewModel,
) {
    suspend fun run() {
        val result = withContext(viewModel.dispatchers.IO) {
            viewModel.userRepository.userDao.count()
        }
        // This is true when at least one user row exists; zero rows gives false.
        viewModel.isEmpty.value = result > 0
    }
}
