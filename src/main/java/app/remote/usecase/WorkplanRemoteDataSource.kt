/*
 * Fetches the workplan for key k through safeApiCall and returns only the first entry of the
 * response's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Workplans

class WorkplanRemoteDataSource(val aimService: AimApi) : BaseRemoteDataSource(aimService) {

    suspend fun getWorkplan(k: String): Workplans = safeApiCall {
        aimService.getUserPlan(k)
    }.data.first()
}
