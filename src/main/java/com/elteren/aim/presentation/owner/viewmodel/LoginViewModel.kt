package com.elteren.aim.presentation.owner.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.repository.UserRepository
import app.data.session.SessionStore
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(
    @JvmField val session: SessionStore,
    val userRepository: UserRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val loginResult = MutableLiveData<Resource<Boolean>>()
    @JvmField val fieldErrors = MutableLiveData<Pair<String, String>>()

    /**
     * Publishes the stored credentials through fieldErrors, so the login form is filled with them.
     */
    fun getLoginData() {
        coroutineScope.launch {
            fieldErrors.value = session.getCredentials()
        }
    }

    /**
     * An empty username selects the re-login path, which sends the password with the credential
     * already stored in the session.
     */
    fun performLogin(username: String, password: String, rememberMe: Boolean) {
        // Any failure posts Fail with a retry that repeats the same call with the same arguments.
        coroutineScope.launchCatching(block = {
            val userEntity = if (!TextUtils.isEmpty(username)) {
                // Only the repository call leaves the main dispatcher; session writes and LiveData
                // updates stay on Main.
                withContext(dispatchers.io) {
                    userRepository.login(username, password)
                }
            } else {
                // No first argument given: log in again with the value stored in the session
                val storedCredential = session.getCredentials().second
                withContext(dispatchers.io) {
                    userRepository.reLogin(password, storedCredential)
                }
            }
            
            if (rememberMe) {
                // Stores the returned email next to the typed password (the next prefill); on the re-login path that
                // username is empty.
                session.saveCredentials(userEntity.email, password)
            } else {
                session.clearCredentials()
            }
            
            session.saveToken(userEntity.token)
            session.setLanguage(userEntity.langId)
            session.setLoggedIn()

            loginResult.value = Resource.Success(true)
        }, onError = { e ->
            loginResult.value = Resource.Fail(e, { performLogin(username, password, rememberMe) })
        })
    }
}
