/*
 * Loads an owner's user reports through the inherited safeApiCall and returns the first element of
 * the result's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.UserReportResponse

class UserReportRemoteDataSource(private val aimService: AimApi) :
    BaseRemoteDataSource(aimService) {

    suspend fun report(ownerId: String?): UserReportResponse = safeApiCall(
        call = { aimService.getUserReports(ownerId) }
    ).data.first()

}
