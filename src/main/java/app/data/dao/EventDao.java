/*
 * Declares the event operations as Kotlin suspend functions seen from Java. Each takes a trailing
 * Continuation and returns Object, and on completion delivers a list, a single EventEntity, or
 * Unit.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.EventEntity;

import java.util.List;

import kotlin.Unit;

/**
 * The Data Access Object for the {@link EventEntity} class.
 */
public interface EventDao {
    Object getAllEvents(kotlin.coroutines.Continuation<? super List<EventEntity>> $completion);

    Object getEventByUid(int uid, kotlin.coroutines.Continuation<? super EventEntity> $completion);

    Object insert(EventEntity event, kotlin.coroutines.Continuation<? super Unit> $completion);

    Object deleteByUid(int uid, kotlin.coroutines.Continuation<? super Unit> $completion);

    Object deleteAll(kotlin.coroutines.Continuation<? super Unit> $completion);
}
