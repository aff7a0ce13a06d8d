package app.base

import com.elteren.aim.presentation.base.BaseMainViewModel
import kotlinx.coroutines.withContext

internal class ChangeSystemUrlCoroutine(
    private val viewModel: BaseMainViewModel,
    private val url: String,
) {
    suspend fun run() {
        // All local tables are wiped before the session switches, so no data from the previous URL
        // remains.
        withContext(viewModel.dispatchers.IO) {
            viewModel.userRepository.aimDatabase.clearAllTables()
        }
        viewModel.session.clear()
        viewModel.session.value = url
        viewModel.isLoading.value = true
    }
}
