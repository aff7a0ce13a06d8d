/*
 * Declares bulk inserts and lookups for the reference tables: species, breeds, drugs, diseases,
 * signs, procedures and vaccination programs. Each of the seven insert methods takes a list of one
 * entity type. Each of the seven finders takes a key string and an int language and resolves to a
 * list of that same type. As in AnimalDao, every method takes a Continuation and returns Object,
 * and the result arrives through the continuation.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.BreedEntity;
import com.elteren.aim.data.local.entity.DiseaseEntity;
import com.elteren.aim.data.local.entity.DrugEntity;
import com.elteren.aim.data.local.entity.ProcedureEntity;
import com.elteren.aim.data.local.entity.SignEntity;
import com.elteren.aim.data.local.entity.SpeciesEntity;
import com.elteren.aim.data.local.entity.VaccinationProgramEntity;

import java.util.List;

/**
 * =============================================================================
 * ReferenceDataDao.java
 * DAO for the reference-data tables.
 * =============================================================================
 */
public interface ReferenceDataDao {

    // ─────────────────────────────────────────────────────
    // INSERTIONS
    // ─────────────────────────────────────────────────────

    Object insertSpecies(List<SpeciesEntity> species, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertBreeds(List<BreedEntity> breeds, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertDrugs(List<DrugEntity> drugs, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertDiseases(List<DiseaseEntity> diseases, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertSigns(List<SignEntity> signs, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertProcedures(List<ProcedureEntity> procedures, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    Object insertVaccinationPrograms(List<VaccinationProgramEntity> programs, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);

    // ─────────────────────────────────────────────────────
    // QUERIES
    // ─────────────────────────────────────────────────────

    Object findSpecies(String key, int language, kotlin.coroutines.Continuation<? super List<SpeciesEntity>> cont);

    /**
     * This is the only finder with a third filter, a species code placed between key and language,
     * so callers passing arguments by position must keep that order.
     */
    Object findBreeds(String key, String speciesCode, int language, kotlin.coroutines.Continuation<? super List<BreedEntity>> cont);

    Object findDrugs(String key, int language, kotlin.coroutines.Continuation<? super List<DrugEntity>> cont);

    Object findDiseases(String key, int language, kotlin.coroutines.Continuation<? super List<DiseaseEntity>> cont);

    Object findSigns(String key, int language, kotlin.coroutines.Continuation<? super List<SignEntity>> cont);


    /**
     * Has the same key-and-language signature as the other finders, and its results are typed by
     * the continuation.
     */
    Object findProcedures(String key, int language, kotlin.coroutines.Continuation<? super List<ProcedureEntity>> cont);

    Object findVaccinationPrograms(
            String key,
            int language,
            kotlin.coroutines.Continuation<? super List<VaccinationProgramEntity>> cont
    );
}
