/*
 * Switches to a new base URL: it clears all local database tables on the IO dispatcher, then
 * empties the session, saves the URL and raises the loading flag.
 */
package app.base

import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class ChangeSystemUrlCoroutine(
    private val viewModel: BaseMainViewModel,
    private val url: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(viewModel.dispatchers.io) {
            viewModel.userRepository.aimDatabase.clearAllTables()
        }
        viewModel.session.clear()
        viewModel.session.setBaseUrl(url)
        viewModel.isLoading.value = true
    }
}
