/*
 * Passes username and password to the user repository's login and returns its UserEntity
 * unchanged.
 */
package app.event.coroutine2

import com.elteren.aim.data.local.entity.UserEntity
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel

suspend fun LoginViewModel.loginCoroutine(username:String,password:String) : UserEntity {
	return userRepository.login(username,password)
}
