/*
 * Declares the asynchronous reads and writes for stored herds and their report rows. Each method
 * takes a Kotlin Continuation and returns Object, the shape Kotlin uses for suspend functions, so
 * the result arrives through the continuation. Reads page through herds by offset and limit,
 * either unfiltered or filtered by user location or name pattern. Writes insert lists or single
 * records, or overwrite chosen columns of one herd by id.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.local.entity.HerdReportEntity;

import java.util.List;

public interface HerdDao {

    // Search herds whose name matches the given LIKE pattern, one page at a time
    Object searchHerdsByName(String name, int offset, int limit, kotlin.coroutines.Continuation<? super List<HerdEntity>> continuation);

    /**
     * Pages start offset rows in, and limit caps the page size; for example, offset 20 with limit
     * 10 yields at most ten rows after the first twenty.
     */
    Object getHerdsByUserLocation(int userLocationId, int offset, int limit, kotlin.coroutines.Continuation<? super List<HerdEntity>> continuation);

    Object getAllHerds(int offset, int limit, kotlin.coroutines.Continuation<? super List<HerdEntity>> continuation);

    /**
     * Completes with null when no herd has the id.
     */
    Object getHerdById(String id, kotlin.coroutines.Continuation<? super com.elteren.aim.data.local.entity.HerdEntity> continuation);

    Object getReportsByHerdId(String herdId, kotlin.coroutines.Continuation<? super List<HerdReportEntity>> continuation);

    Object insertHerds(List<HerdEntity> records, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertHerd(HerdEntity herd, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Completes with the number of rows changed, so 0 means no herd had the id.
     */
    Object updateAllowEdit(String id, String idType,boolean allowEdit, kotlin.coroutines.Continuation<? super Integer> continuation);

    Object updateHerd(
            String id,
            String name,
            String locationId,
            String locationLabel,
            String idNumber,
            String idType,
            String email,
            String animalQty,
            String nik,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertHerdReports(List<HerdReportEntity> reports, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
