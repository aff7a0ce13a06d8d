/*
 * Wraps the herd calls of AimApi. Each method runs its request through the inherited safeApiCall
 * and returns only the first element of the result's data. Int paging arguments are turned into
 * strings before the request goes out.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Herd
import com.elteren.aim.data.remote.model.HerdReportResponse
import com.elteren.aim.data.remote.model.HerdResponse

class HerdRemoteDataSource(private val aimService: AimApi) : BaseRemoteDataSource(aimService) {

    /**
     * The fixed "owner" literal goes in front of the herd id as the first argument of the report
     * call.
     */
    suspend fun getHerdReport(herdId: String?): HerdReportResponse = safeApiCall(
        call = { aimService.loadHerdReport("owner", herdId) }
    ).data.first()


    suspend fun getHerd(herdId: String?): Herd = safeApiCall(
        call = { aimService.loadHerd(herdId) }
    ).data.first()

    /**
     * limit and page are sent as decimal strings, so a limit of 20 on page 1 becomes "20" and "1".
     */
    suspend fun getHerds(ownerId: String?, limit: Int, page: Int): HerdResponse = safeApiCall(
        call = {

            aimService.listHerds(
                ownerId,
                limit.toString(),
                page.toString()
            )
        }
    ).data.first()

    // The first argument of the search call is always passed as null.
    suspend fun searchHerds(
        ownerId: String?,
        limit: Int,
        page: Int
    ): HerdResponse =
        safeApiCall(
            call = {
                aimService.searchHerds(
                    null,
                    ownerId,
                    limit.toString(),
                    page.toString()
                )
            }
        ).data.first()


}
