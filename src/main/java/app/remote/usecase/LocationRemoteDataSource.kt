/*
 * Fetches herd locations for an owner, sending level as a string, and returns the first element of
 * the safeApiCall result's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.LocationResponse

class LocationRemoteDataSource(private val aimService: AimApi) :
    BaseRemoteDataSource(aimService) {

    suspend fun location(ownerId: String?, level: Int): LocationResponse = safeApiCall(
        call = { aimService.searchHerdLocations(ownerId, level.toString()) }
    ).data.first()
}
