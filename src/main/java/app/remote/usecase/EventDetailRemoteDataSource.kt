/*
 * Loads one event by id through the inherited safeApiCall and returns the first element of the
 * response's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Event

class EventDetailRemoteDataSource constructor(aimService: AimApi) : BaseRemoteDataSource(aimService) {
    private val aimService: AimApi = aimService

    suspend fun getEventDetail(id: String): Event {
        return safeApiCall { aimService.loadEvent(id) }.data.first()
    }
}
