package app.data.dao;

import com.elteren.aim.data.local.entity.EventEntity;

import java.util.List;

import l.h_2;

/**
 * The Data Access Object for the {@link EventEntity} class.
 */
public interface EventDao {
    /**
     * Returns every event sorted by date ascending, or an empty list if there are none.
     */
    Object getAllEvents(l.j.d<? super List<EventEntity>> $completion);

    /**
     * Completes with null when no event has this uid.
     */
    Object getEventByUid(int uid, l.j.d<? super EventEntity> $completion);

    Object insert(EventEntity event, l.j.d<? super h_2> $completion);

    Object deleteByUid(int uid, l.j.d<? super h_2> $completion);

    Object deleteAll(l.j.d<? super h_2> $completion);
}
