/*
 * Saves a herd locally as a RegisterHerd event on the IO dispatcher, then reports success through
 * herdResult.
 */
package app.event.coroutine2

import app.data.event.EventType
import app.domain.resource.Resource
import com.elteren.aim.data.repository.data.HerdModel
import com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel
import kotlinx.coroutines.withContext

suspend fun RegisterHerdViewModel.saveHerdCoroutine(token:String,herd: HerdModel) {
	withContext(dispatchers.io) {
		repository.saveEventLocally(logTag,token,herd,EventType.RegisterHerd)
	}
	// Reached only after the local save returns; if that save throws, herdResult is left
	// unchanged.
	herdResult.value = Resource.Success(Pair("successfully save data",null))
}
