/*
 * Loads a help content entry by id, passing "1" as the first getHelp argument and returning the
 * first data element.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Content

class CommonRemoteDataSource constructor(aimService: AimApi) : BaseRemoteDataSource(aimService) {
    private val aimService: AimApi = aimService

    suspend fun getContent(id: String): Content {
        return safeApiCall { aimService.getHelp("1", id) }.data.first()
    }

}
