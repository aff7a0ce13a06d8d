/*
 * Sends login and relogin requests with the same credentials through the inherited safeApiCall,
 * and each returns the first User in the result's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.User

class UserRemoteDataSource(private val aimService: AimApi) :
    BaseRemoteDataSource(aimService) {

    suspend fun login(username: String?, password: String?): User = safeApiCall(
        call = { aimService.login(username, password) }
    ).data.first()

    suspend fun reLogin(username: String?, password: String?): User = safeApiCall(
        call = { aimService.relogin(username, password) }
    ).data.first()

}
