package app.base

import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class CheckLocalDataCoroutine(
    private val viewModel: BaseMainViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = withContext(viewModel.dispatchers.io) {
            viewModel.userRepository.userDao.countEvents()
        }
        // This is true when at least one unsent event row exists; zero rows gives false.
        viewModel.isEmpty.value = result > 0
    }
}
