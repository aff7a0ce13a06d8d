/*
 * Gets work plans for the last stored user by reading that user's id from the DAO and passing it
 * to the remote source, returning only its workplans list.
 */
package app.repository

import app.data.dao.UserDao
import app.remote.usecase.WorkplanRemoteDataSource
import com.elteren.aim.data.remote.model.Workplan

class WorkplanRepository(
    private val remoteDataSource: WorkplanRemoteDataSource,
    private val userDao: UserDao
) {

    suspend fun getWorkplans(): List<Workplan> {
        val userId = userDao.getLastUserId()
        return remoteDataSource.getWorkplan(userId).workplans
    }
}
