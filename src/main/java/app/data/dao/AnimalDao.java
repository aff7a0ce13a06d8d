/*
 * Declares the operations on animal rows in continuation-passing form. Each method takes a Kotlin
 * Continuation and returns Object, which is how Kotlin suspend functions look from Java. The real
 * result comes through the continuation: Unit for inserts and deletes, an Integer row count for
 * the two updates, and an AnimalEntity or a list of them for the finders.
 */
package app.data.dao;

import com.elteren.aim.data.local.entity.AnimalEntity;

import java.util.List;

/**
 * =============================================================================
 * AnimalDao.java
 * DAO for the `animal` table.
 * Supports inserts, updates, deletes and finders.
 * =============================================================================
 */
public interface AnimalDao {

    Object insert(AnimalEntity animal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertAll(List<AnimalEntity> animals, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object updateAllFields(String id, String identification, String species, String sex, String age, String ageUnit, String ageValue, String birthDate, String image, String nationalCode, boolean isAllowEdit, kotlin.coroutines.Continuation<? super Integer> continuation);


    /**
     * Leaves identification, species, sex and the age fields as stored, unlike updateAllFields.
     */
    Object updateEditableFields(String id, String birthDate, String image, String nationalCode, boolean isAllowEdit, kotlin.coroutines.Continuation<? super Integer> continuation);

    Object findByHerdId(String herdId, kotlin.coroutines.Continuation<? super List<AnimalEntity>> continuation);

    Object findById(String id, kotlin.coroutines.Continuation<? super AnimalEntity> continuation);

    Object findByNationalCode(String nationalCode, kotlin.coroutines.Continuation<? super AnimalEntity> continuation);

    Object deleteByHerdId(String herdId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
