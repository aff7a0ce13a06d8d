/*
 * Serves herds, their animals and their reports by reading the local database first and falling
 * back to the remote data source. Whatever the remote source returns is stored, so later calls can
 * be answered locally. Herd lists are paged 20 rows at a time. When a location description is
 * given, the last stored user location is reused if its description matches; otherwise a new
 * location row is inserted, and its generated id tags the fetched herds. The "Updated" variants
 * skip the local check and go straight to the remote source.
 */
package app.repository

import com.elteren.aim.data.local.entity.AnimalEntity
import com.elteren.aim.data.local.entity.HerdEntity
import com.elteren.aim.data.local.entity.HerdReportEntity
import com.elteren.aim.data.local.entity.UserLocationEntity

import app.data.dao.AnimalDao
import app.data.dao.HerdDao
import app.data.dao.UserDao
import app.data.error.DefaultErrorException
import app.remote.mapper.EntityMapper
import app.remote.mapper.HerdReportToEntity
import app.remote.mapper.HerdToEntity
import app.remote.usecase.HerdRemoteDataSource

class HerdRepository(
    private val dataSource: HerdRemoteDataSource,
    private val dao: HerdDao,
    private val userDao: UserDao,
    private val animalDao: AnimalDao

) {
    /**
     * Returns one page of herds, paired with true when the rows came from the local database and
     * false when they were fetched remotely.
     */
    suspend fun getHerds(
        page: Int,
        description: String,
    ): Pair<List<HerdEntity>, Boolean> {
        // An empty or whitespace-only description means no location filter.
        return if (description.isEmpty() || description.isBlank()) {
            getHerdsWithoutLocation(page)
        } else {
            val userLocation = userDao.getLastUserLocation()
            if (userLocation == null || userLocation.description != description) {
                val uid = userDao.insertUserLocation(
                    UserLocationEntity(description = description)
                )
                // The generated row id of the new location is narrowed to Int and becomes the
                // owner id of the fetched herds.
                getHerdsWithLocation(page, description, uid.toInt())
            } else {
                // A stored location with a null uid falls back to owner id 0.
                getHerdsWithLocation(page, userLocation.description, userLocation.uid ?: 0)
            }
        }
    }

    suspend fun getUpdatedHerds(
        page: Int,
        description: String,
    ): List<HerdEntity> {
        return if (description.isEmpty() || description.isBlank()) {
            getUpdatedHerdWithoutLocation(page)
        } else {
            val userLocation = userDao.getLastUserLocation()
            if (userLocation == null || userLocation.description != description) {
                val uid = userDao.insertUserLocation(
                    UserLocationEntity(description = description)
                )
                getUpdatedHerdWithLocation(page, description, uid.toInt())
            } else {
                getUpdatedHerdWithLocation(page, userLocation.description, userLocation.uid ?: 0)
            }
        }
    }

    suspend fun getUpdatedHerdWithoutLocation(
        page: Int,
    ): List<HerdEntity> {
        val remoteData = dataSource.getHerds(null, page, 20)
        // The edit permission from the response is stored on the user on every remote page fetch.
        userDao.updateAllowEdit(remoteData.allowEdit)
        // A null owner id leaves these herds untied to any user location.
        val herds: List<HerdEntity> = remoteData.herds.map { HerdToEntity(null)(it) }

        dao.insertHerds(herds)
        return herds
    }

    suspend fun getUpdatedHerdWithLocation(
        page: Int,
        description: String,
        userId: Int,
    ): List<HerdEntity> {
        val remoteData = dataSource.getHerds(description, page, 20)
        userDao.updateAllowEdit(remoteData.allowEdit)
        // Tagging each herd with userId is what lets getHerdsByUserLocation find it on later
        // calls.
        val herds: List<HerdEntity> = remoteData.herds.map { HerdToEntity(userId)(it) }

        dao.insertHerds(herds)

        return herds
    }


    suspend fun getHerdsWithoutLocation(
        page: Int,
    ): Pair<List<HerdEntity>, Boolean> {
        // For example, page 3 gives offset (3 - 1) * 20 = 40.
        val offset = page.toOffset(20)
        val localData: List<HerdEntity> = dao.getAllHerds(offset, 20)

        // Any local rows for this page are returned as they are, even a partial page. The remote
        // source is asked only when the page is empty locally.
        if (localData.isNotEmpty()) {
            return Pair(localData, true)
        }
        val remoteData = dataSource.getHerds(null, page, 20)
        userDao.updateAllowEdit(remoteData.allowEdit)
        val herds: List<HerdEntity> = remoteData.herds.map { HerdToEntity(null)(it) }

        dao.insertHerds(herds)

        return Pair(herds, false)
    }

    suspend fun getHerdsWithLocation(
        page: Int,
        description: String,
        userId: Int,
    ): Pair<List<HerdEntity>, Boolean> {
        val offset = page.toOffset(20)
        val localData: List<HerdEntity> = dao.getHerdsByUserLocation(
            userId, offset, 20
        )

        if (localData.isNotEmpty()) {
            return Pair(localData, true)
        }

        val remoteData = dataSource.getHerds(description, page, 20)
        userDao.updateAllowEdit(remoteData.allowEdit)
        val herds: List<HerdEntity> = remoteData.herds.map { HerdToEntity(userId)(it) }

        dao.insertHerds(herds)

        return Pair(herds, false)
    }

    suspend fun searchHerd(name: String, page: Int): List<HerdEntity> {
        val offset = page.toOffset(20)
        // The name is wrapped in % signs, so the LIKE query matches it anywhere in the herd name.
        val localData: List<HerdEntity> = dao.searchHerdsByName("%$name%", offset, 20)

        if (localData.isNotEmpty()) {
            return localData
        }

        // Search results leave the user's edit permission untouched and are stored with no
        // location.
        val remoteData = dataSource.searchHerds(name, page, 20)

        val herds: List<HerdEntity> = remoteData.herds.map { HerdToEntity(null)(it) }

        dao.insertHerds(herds)

        return herds
    }


    suspend fun getHerd(herdId: String): Pair<Boolean, Boolean> {
        val herd = dao.getHerdById(herdId)

        // A cached herd is enough only when allowEdit and idType are set and animalQty parses to a
        // positive number. For example, "12" is served locally, while "0", null or non-numeric
        // text forces a remote fetch.
        if (herd != null && herd.allowEdit != null && herd.idType != null && herd.animalQty?.toIntOrNull() ?: 0 > 0) {
            return Pair(herd.allowEdit, true)
        }

        val remoteData = dataSource.getHerd(herdId)

        if (herd != null) {
            // An existing row gets only its phone type and edit flag refreshed, with a missing
            // phone type stored as "" and a missing allowEdit as false.
            dao.updateAllowEdit(remoteData.id, remoteData.phoneType ?: "", remoteData.allowEdit ?: false)
        } else {
            dao.insertHerd(EntityMapper.herdToEntity(remoteData, null))
        }

        val animals: List<AnimalEntity> = remoteData.animals.map { EntityMapper.animalToEntity(it, remoteData.id) }

        // Animals are inserted without first deleting old ones; getUpdatedHerd deletes them first.
        animalDao.insertAll(animals)

        // Get updated herd
        val herdEntity = dao.getHerdById(herdId) ?: throw DefaultErrorException()

        // The lookup just above throws DefaultErrorException if the herd row is still absent. The
        // false here marks a remote fetch.
        return Pair(remoteData.allowEdit ?: false, false)
    }

    suspend fun getAnimals(herdId: String): Pair<Pair<List<AnimalEntity>, Boolean>, Boolean> {
        val herdResult = getHerd(herdId)


        // Read after getHerd, so animals that were just fetched and stored are included.
        val animals = animalDao.findByHerdId(herdId)

        // Result shape is ((animals, allowEdit), servedFromCache).
        return Pair(Pair(animals, herdResult.first), herdResult.second)
    }

    suspend fun getUpdatedAnimals(herdId: String): Pair<List<AnimalEntity>, Boolean> {
        val herdResult = getUpdatedHerd(herdId)

        val animals = animalDao.findByHerdId(herdId)

        // Here the Boolean is the herd's remote allowEdit, not a cache flag as in getAnimals.
        return Pair(animals, herdResult.second)
    }

    suspend fun getUpdatedHerd(herdId: String): Pair<HerdEntity, Boolean> {
        val remoteData = dataSource.getHerd(herdId)
        val id = remoteData.id
        // Missing location, phone type and nik are stored as empty strings. The animal count comes
        // from the size of the fetched animal list.
        dao.updateHerd(
            id,
            remoteData.name,
            remoteData.location.firstOrNull()?.id ?: "",
            remoteData.location.firstOrNull()?.name ?: "",
            remoteData.phone,
            remoteData.phoneType ?: "",
            remoteData.email,
            remoteData.animals.size.toString(),
            remoteData.nik ?: "",
        )

        // Deleting before inserting drops animals that no longer exist remotely.
        animalDao.deleteByHerdId(id)

        val animals: List<AnimalEntity> = remoteData.animals.map { EntityMapper.animalToEntity(it, id) }
        animalDao.insertAll(animals)

        // The herd is re-read so the returned entity shows the update. A missing local row throws
        // DefaultErrorException.
        return Pair(dao.getHerdById(herdId) ?: throw DefaultErrorException(), remoteData.allowEdit ?: false)
    }

    suspend fun getHerdById(herdId: String): Pair<HerdEntity, Boolean> {
        val herd = dao.getHerdById(herdId)
        // Throws when the herd isn't stored locally. A null allowEdit counts as false.
        return Pair(herd ?: throw DefaultErrorException(), herd.allowEdit ?: false)
    }

    suspend fun getReports(herdId: String): List<HerdReportEntity> {
        // Reports aren't paged. A non-empty local list is returned without asking the remote
        // source.
        val localData: List<HerdReportEntity> = dao.getReportsByHerdId(herdId)

        if (localData.isNotEmpty()) {
            return localData
        }

        val remoteData = dataSource.getHerdReport(herdId)

        // Each report is tagged with the requested herdId, not an id taken from the response.
        val reports = remoteData.reports.map { HerdReportToEntity(herdId)(it) }

        dao.insertHerdReports(reports)

        return reports
    }
}

/** Row offset of a 1-based page of the given size: page 1 starts at 0. */
internal fun Int.toOffset(limit: Int) = (this - 1) * limit
