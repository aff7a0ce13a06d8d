package app.data.dao;

import com.elteren.aim.data.local.entity.ContentEntity;
import com.elteren.aim.data.local.entity.UserEntity;
import com.elteren.aim.data.local.entity.UserLocationEntity;

public interface UserDao {
  /**
   * Fails if a user with the same key already exists, since the insert uses OR ABORT.
   */
  Object insertUser(UserEntity entity, l.j.d<? super l.h_2> cont);

  /**
   * Blocking call that runs on the calling thread; returns 0 when the event table yields no row.
   */
  public int countEvents();

  /**
   * Resolves to null when the user table is empty.
   */
  Object getLastUser(l.j.d<? super UserEntity> continuation);

  Object getLastUserLocation(l.j.d<? super UserLocationEntity> continuation);

  Object getLastUserId(l.j.d<? super String> continuation);

  Object updateAllowEdit(boolean allowEdit, l.j.d<? super l.h_2> continuation);

  Object insertUserLocation(UserLocationEntity userLocation, l.j.d<? super Long> continuation);

  Object insertContent(ContentEntity contentEntity, l.j.d<? super l.h_2> continuation);

  Object getContentByPageId(String pageId, l.j.d<? super ContentEntity> continuation);
}
