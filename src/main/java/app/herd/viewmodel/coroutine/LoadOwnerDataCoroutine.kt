package app.herd.viewmodel.coroutine

import androidx.lifecycle.MutableLiveData
import i.d.a.j.e.mapper.EntityMapper
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOwnerData(viewModel: EditOwnerViewModel, herdId: String) {
    // Repository read runs on IO; the LiveData writes below run back on the caller's context.
    val (herd, status) = withContext(Dispatchers.IO) {
        viewModel.herdRepository.getHerdById(herdId)
    }
    (viewModel.allowEdit as MutableLiveData<Boolean>).value = status
    // The second value returned by getHerdById is what drives the allowEdit flag.
    viewModel.sendResult.value = EntityMapper.toHerd(herd)
}

/** The load above as the suspend block the edit owner screen launches. */
class LoadOwnerDataCoroutine(private val viewModel: EditOwnerViewModel, private val herdId: String) : suspend () -> Unit {
    override suspend fun invoke() = loadOwnerData(viewModel, herdId)
}
