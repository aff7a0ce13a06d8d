/*
 * Declares the user-side data operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns either its result or the coroutine suspension marker. The operations
 * cover user rows, user locations, page content and an event count.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.ContentEntity;
import com.elteren.aim.data.local.entity.UserEntity;
import com.elteren.aim.data.local.entity.UserLocationEntity;

public interface UserDao {
  Object insertUser(UserEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

  /**
   * Unlike the other members, this one has no Continuation, so it runs on the caller's thread and
   * returns a plain int.
   */
  public int countEvents();

  Object getLastUser(kotlin.coroutines.Continuation<? super UserEntity> continuation);

  Object getLastUserLocation(kotlin.coroutines.Continuation<? super UserLocationEntity> continuation);

  Object getLastUserId(kotlin.coroutines.Continuation<? super String> continuation);

  Object updateAllowEdit(boolean allowEdit, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object insertUserLocation(UserLocationEntity userLocation, kotlin.coroutines.Continuation<? super Long> continuation);

  Object insertContent(ContentEntity contentEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

  Object getContentByPageId(String pageId, kotlin.coroutines.Continuation<? super ContentEntity> continuation);

  /**
   * Removes every user row, so the next login can insert its user again.
   */
  Object deleteUsers(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
