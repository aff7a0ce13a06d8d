package app.data.dao;

import com.elteren.aim.data.local.entity.UserReportEntity;

import java.util.List;

/**
 * Data access for the user_report table.
 */
public interface UserReportDao {
  Object insertUserReports(List<UserReportEntity> reports, l.j.d<? super l.h_2> continuation);

  Object getAllUserReports(l.j.d<? super List<UserReportEntity>> continuation);
}
