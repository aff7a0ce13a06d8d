package app.event.coroutine

import com.elteren.aim.presentation.event.viewmodel.WeightViewModel
import kotlinx.coroutines.withContext

internal suspend fun WeightViewModel.fetchWeightAnimal(string: String) {
    val animal = withContext(dispatchers.Default) {
        repository.getAnimal(string)
    }

    // allowEdit is posted into isSubmitting, so that flag follows the fetched animal's edit
    // permission.
    isSubmitting.postValue(
        animal.allowEdit
    )
}
