package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel
import kotlinx.coroutines.withContext

/**
 * The animal's allowEdit is posted into sending, so that flag tracks the fetched animal's edit
 * permission.
 */
internal suspend fun ProstaglandinViewModel.fetchProstaglandinAnimal(string: String) {
    val eventResponse = withContext(dispatchers.Default) {
        repository.getAnimal(string)
    }
    sending.postValue(
        eventResponse.allowEdit
    )
}
