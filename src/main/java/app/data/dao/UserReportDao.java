/*
 * Declares two report operations, a batch insert and a full read, as suspend functions seen from
 * Java.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.UserReportEntity;

import java.util.List;

public interface UserReportDao {
  Object insertUserReports(List<UserReportEntity> reports, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object getAllUserReports(kotlin.coroutines.Continuation<? super List<UserReportEntity>> continuation);
}
