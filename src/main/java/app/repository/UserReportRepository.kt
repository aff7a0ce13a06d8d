/*
 * Serves user reports from the local table and calls the remote source only when that table is
 * empty, requesting reports for the last user id, storing them and returning the fetched list.
 */
package app.repository

import app.data.dao.UserDao
import app.data.dao.UserReportDao
import app.remote.usecase.UserReportRemoteDataSource
import com.elteren.aim.data.local.entity.UserReportEntity

class UserReportRepository(
    private val dataSource: UserReportRemoteDataSource,
    private val userDao: UserDao,
    private val userReportDao: UserReportDao
) {

    suspend fun getReport() =
        userReportDao.getAllUserReports().ifEmpty {
            val userId = userDao.getLastUserId()

            dataSource.report(userId).reports
                .map { UserReportEntity(it.id, it.title, it.description) }
                .also { userReports -> userReportDao.insertUserReports(userReports) }
        }

}
