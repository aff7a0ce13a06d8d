/*
 * Wraps Retrofit calls that return a Base envelope and turns their failures into the app's
 * exception types. safeApiCall runs the call and returns the body when the HTTP status is
 * successful and errorMessage is null. It maps network IOExceptions to NoConnectionException.
 * Otherwise it falls back to parsing the error body as a Base, with isTokenExpired classifying
 * envelopes by code and message.
 */
package app.remote.usecase

import app.data.error.DefaultErrorException
import app.data.error.ErrorMessageException
import app.data.error.NoConnectionException
import app.remote.api.AimApi
import com.google.gson.Gson
import com.elteren.aim.data.remote.model.Base
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

open class BaseRemoteDataSource(aimService: AimApi) {

    suspend fun <T> safeApiCall(call: suspend () -> Response<Base<T>>): Base<T> {
        // Declared outside the try so the error-body fallback below can still read it; it stays
        // null if call() threw.
        var response: Response<Base<T>>? = null
        try {
            response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // A successful HTTP status can still carry an application error, so body is
                    // returned only when errorMessage is null.
                    if (body.errorMessage != null) {
                        if (isTokenExpired(body)) {
                            throw ErrorMessageException(body.errorMessage!!)
                        } else {
                            throw DefaultErrorException(body.errorMessage!!)
                        }
                    }
                    return body
                }
            }
        } catch (e: Exception) {
            if (e is java.net.SocketException || e is java.net.ConnectException || e is IOException) {
                // SocketTimeoutException is itself an IOException, so it is tested inside this
                // branch to give timeouts a message while other network failures use the default.
                if (e is SocketTimeoutException) {
                    throw NoConnectionException("Some error occurred, please try again.")
                } else {
                    throw NoConnectionException()
                }
            }
        }

        // Unsuccessful or empty response: try to read the error from the error body
        try {
            val stringOfResponse = response?.errorBody()?.string()
            stringOfResponse?.let { str ->
                val errorResp = Gson().fromJson(str, Base::class.java)
                if (errorResp.errorMessage != null) {
                    if (isTokenExpired(errorResp)) {
                        throw ErrorMessageException(errorResp.errorMessage!!)
                    } else {
                        throw DefaultErrorException(errorResp.errorMessage!!)
                    }
                }
            }
        } catch (e: Exception) {
            throw DefaultErrorException()
        }
        throw DefaultErrorException()
    }

    fun isTokenExpired(errorResponse: Base<*>): Boolean {
        // For example, code "401" with message "Expired token for user" gives true, while code
        // "500", or a null errorMessage (treated as ""), gives false.
        return (errorResponse.code.contentEquals("401") || errorResponse.code.contentEquals("400"))
                && (errorResponse.errorMessage ?: "").contains("Expired token")
    }

}
