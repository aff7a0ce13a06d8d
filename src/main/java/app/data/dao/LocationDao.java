/*
 * Declares Kotlin-suspend-style operations that store location records and page through locations
 * searched by label.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.LocationEntity;

import java.util.List;

public interface LocationDao {

    Object insertLocations(List<LocationEntity> records, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object searchLocations(String label, int offset, int limit, kotlin.coroutines.Continuation<? super List<LocationEntity>> continuation);
}
