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

    Object insertSpecies(List<SpeciesEntity> species, l.j.d<? super l.h_2> cont);

    /**
     * Each insert takes a whole list with a continuation, like the other suspend-style DAO
     * methods.
     */
    Object insertBreeds(List<BreedEntity> breeds, l.j.d<? super l.h_2> cont);

    Object insertDrugs(List<DrugEntity> drugs, l.j.d<? super l.h_2> cont);

    Object insertDiseases(List<DiseaseEntity> diseases, l.j.d<? super l.h_2> cont);

    Object insertSigns(List<SignEntity> signs, l.j.d<? super l.h_2> cont);

    Object insertProcedures(List<ProcedureEntity> procedures, l.j.d<? super l.h_2> cont);

    Object insertVaccinationPrograms(List<VaccinationProgramEntity> programs, l.j.d<? super l.h_2> cont);

    // ─────────────────────────────────────────────────────
    // QUERIES
    // ─────────────────────────────────────────────────────

    Object findSpecies(String key, int language, l.j.d<? super List<SpeciesEntity>> cont);

    /**
     * Breed lookup is the only query that also takes a species code.
     */
    Object findBreeds(String speciesCode, String key, int language, l.j.d<? super List<BreedEntity>> cont);

    Object findDrugs(String key, int language, l.j.d<? super List<DrugEntity>> cont);

    Object findDiseases(String key, int language, l.j.d<? super List<DiseaseEntity>> cont);

    Object findSigns(String key, int language, l.j.d<? super List<SignEntity>> cont);


    Object findProcedures(String key, int language, l.j.d<? super List<ProcedureEntity>> cont);

    Object findVaccinationPrograms(
            String key,
            int language,
            l.j.d<? super List<VaccinationProgramEntity>> cont
    );
}
