/*
 * Logs the user out on the IO dispatcher, then clears the session and sets loading to true back on
 * the caller's context.
 */
package app.base

import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class LogoutCoroutine(
    private val viewModel: BaseMainViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        withContext(viewModel.dispatchers.io) {
            viewModel.userRepository.logout()
        }

        viewModel.session.clear()
        viewModel.isLoading.value = true
    }
}
