/*
 * Passes username and password to the user repository's reLogin and returns its UserEntity
 * unchanged.
 */
package app.event.coroutine2

import com.elteren.aim.data.local.entity.UserEntity
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel

suspend fun LoginViewModel.reLoginCoroutine(username:String,password:String) : UserEntity {
	return userRepository.reLogin(username,password)
}
