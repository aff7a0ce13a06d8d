package app.repository

import app.data.dao.LocationDao
import app.remote.usecase.LocationRemoteDataSource
import com.elteren.aim.data.local.entity.LocationEntity

class LocationRepository(
    private val dataSource: LocationRemoteDataSource,
    private val dao: LocationDao
) {

    // Falls back to the remote source when nothing is cached locally, then caches the result
    suspend fun search(query: String, page: Int) =
        dao.searchLocations("%$query%", page.toOffset(20), 20).ifEmpty {
            // The remote call ignores the page, so only the first page is fetched remotely.
            if (page != 1) return@ifEmpty emptyList<LocationEntity>()
            dataSource.location(query, 20).locations.map { LocationEntity(it.id, it.name) }
                .also { locations -> dao.insertLocations(locations) }
        }

}
