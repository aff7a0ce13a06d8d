/*
 * Serves searchable reference data (species, breeds, diseases, drugs, procedures, signs and
 * vaccination programs) by pairing a local DAO with a remote data source. Every search follows the
 * same path: a DAO lookup with a wildcard pattern and a cap of 50, then, only when that yields
 * nothing, a remote call whose DTOs are mapped to entities, inserted and returned. The methods
 * share no state beyond the two injected collaborators, so they can be called in any order.
 */
package app.repository

import app.data.dao.ReferenceDataDao
import app.remote.usecase.AnimalPropRemoteDataSource
import com.elteren.aim.data.local.entity.BreedEntity
import com.elteren.aim.data.local.entity.DiseaseEntity
import com.elteren.aim.data.local.entity.DrugEntity
import com.elteren.aim.data.local.entity.ProcedureEntity
import com.elteren.aim.data.local.entity.SignEntity
import com.elteren.aim.data.local.entity.SpeciesEntity
import com.elteren.aim.data.local.entity.VaccinationProgramEntity

// Each search reads the local cache first; on a miss it fetches from the remote source and caches the result.
class AnimalPropRepository(
    private val dataSource: AnimalPropRemoteDataSource,
    private val dao: ReferenceDataDao
) {

    /**
     * The pattern wraps q in % on both sides, and a null q is rendered as the text null inside it.
     * Any non-empty cached result is returned, even if the remote source holds more matches, so a
     * partial cache is never topped up.
     */
    suspend fun searchSpecies(q: String?): List<SpeciesEntity> {
        val cached = dao.findSpecies("%$q%", 50)
        if (cached.isNotEmpty())
            return cached

        val response = dataSource.getAnimalSpecies(q = q, limit = 50)
        val entities = response.species.map { dto ->
            SpeciesEntity(dto.id, dto.name)
        }
        // An empty remote result is inserted and returned as is, so the next identical search goes
        // to the remote source again.
        dao.insertSpecies(entities)
        return entities
    }

    suspend fun searchBreed(speciesId: String?, q: String?): List<BreedEntity> {
        val cached = dao.findBreeds("%$q%", speciesId, 50)
        if (cached.isNotEmpty()) return cached
        val response = dataSource.getAnimalBreed(speciesId, q, 50)
        // A null speciesId is stored as an empty string, so breeds cached from an unscoped search
        // carry no species.
        val entities = response.breeds.map { BreedEntity(it.id, it.name, speciesId ?: "") }
        dao.insertBreeds(entities)
        return entities
    }

    suspend fun searchDisease(q: String?): List<DiseaseEntity> {
        val cached = dao.findDiseases("%$q%", 50)
        if (cached.isNotEmpty()) return cached
        val response = dataSource.getAnimalDisease(q, 50)
        val entities = response.diseases.map { DiseaseEntity(it.id, it.name) }
        dao.insertDiseases(entities)
        return entities
    }

    suspend fun searchDrug(q: String?, limit: Int): List<DrugEntity> {
        val cached = dao.findDrugs("%$q%", 50)
        if (cached.isNotEmpty()) return cached
        val response = dataSource.getAnimalDrug(q, 50)
        val entities = response.drugs.map { DrugEntity(it.id, it.name, it.doseUnit) }
        dao.insertDrugs(entities)
        return entities
    }

    suspend fun searchProcedure(q: String?): List<ProcedureEntity> {
        val cached = dao.findProcedures("%$q%", 50)
        if (cached.isNotEmpty()) return cached
        val response = dataSource.getAnimalProcedure(q, 50)
        val entities = response.procedures.map { ProcedureEntity(it.id, it.name) }
        dao.insertProcedures(entities)
        return entities
    }

    suspend fun searchSign(q: String?): List<SignEntity> {
        val cached = dao.findSigns("%$q%", 50)
        if (cached.isNotEmpty()) return cached
        val response = dataSource.getAnimalSign(q, 50)
        val entities = response.sign.map { SignEntity(it.id, it.name) }
        dao.insertSigns(entities)
        return entities
    }

    suspend fun searchVaccinationProgram(q: String?): List<VaccinationProgramEntity> {
        val cached = dao.findVaccinationPrograms("%$q%", 50)
        if (cached.isNotEmpty()) return cached
        // Unlike the other searches, this remote call takes neither q nor a limit, so on a cache
        // miss every returned program is cached and returned, not narrowed by q.
        val response = dataSource.getVaccinationProgram()
        val entities = response.map { VaccinationProgramEntity(it.id, it.name) }
        dao.insertVaccinationPrograms(entities)
        return entities
    }
}
