/*
 * Serves page content and the signed-in user from the local database via UserDao, calling remote
 * sources only when needed. getContent reads the stored row first and goes to the network only
 * when that row is missing or its value is blank, then saves what it fetched. login and reLogin
 * both copy the remote user into a UserEntity, insert it and return it, while logout deletes the
 * stored users.
 */
package app.repository

import app.data.dao.UserDao
import app.remote.usecase.CommonRemoteDataSource
import app.remote.usecase.UserRemoteDataSource
import com.elteren.aim.data.local.AimDatabase
import com.elteren.aim.data.local.entity.ContentEntity
import com.elteren.aim.data.local.entity.UserEntity

class UserRepository(
    private val remoteDataSource: UserRemoteDataSource,
    private val commonDataSource: CommonRemoteDataSource,
    val userDao: UserDao,
    val aimDatabase: AimDatabase
) {

    suspend fun getContent(id: String): ContentEntity {
        var contentEntity = userDao.getContentByPageId(id)
        // The safe call makes a missing row count as blank, so both an absent row and a blank
        // value lead to a remote fetch.
        if (contentEntity?.value.isNullOrBlank()) {
            val content = commonDataSource.getContent(id)
            contentEntity = ContentEntity(
                pageId = id,
                title = content.title,
                value = content.content
            )
            // The fetched content is saved even if it is blank, so blank content is fetched again
            // on every call.
            userDao.insertContent(contentEntity)
        }

        return contentEntity
    }

    suspend fun login(username: String, password: String): UserEntity {
        val user = remoteDataSource.login(username, password)
        val userEntity = UserEntity(
            id = user.userId,
            name = user.name,
            email = user.email,
            phone = user.phone,
            token = user.token,
            langId = user.langId,
            clientCode = user.clientCode
        )

        userDao.insertUser(userEntity)
        return userEntity
    }

    /**
     * Differs from login only in the remote call; the mapping and local insert are the same.
     */
    suspend fun reLogin(username: String, password: String): UserEntity {
        val user = remoteDataSource.reLogin(username, password)
        val userEntity = UserEntity(
            id = user.userId,
            name = user.name,
            email = user.email,
            phone = user.phone,
            token = user.token,
            langId = user.langId,
            clientCode = user.clientCode
        )

        userDao.insertUser(userEntity)
        return userEntity
    }

    /**
     * Forgets the logged-in user locally; the next login inserts its user row again.
     */
    suspend fun logout() {
        userDao.deleteUsers()
    }
}
