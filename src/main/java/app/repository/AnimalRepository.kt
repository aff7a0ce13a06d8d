/*
 * Looks up animal records locally first and fills them in from the remote source only when the
 * cached row lacks data. The two lookup methods return the cached entity with true when allowEdit,
 * birthDate and image are all set. Otherwise they fetch remotely, write to the DAO and re-read the
 * row, returning it with false. getUpdatedAnimal always fetches and writes every field, and
 * history is read remotely without caching.
 */
package app.repository

import app.data.dao.AnimalDao
import app.data.error.DefaultErrorException
import app.herd.uimodel.AnimalAgeModel
import app.herd.uimodel.AnimalSex
import app.remote.mapper.EntityMapper
import app.remote.usecase.AnimalRemoteDataSource
import com.elteren.aim.data.local.entity.AnimalEntity
import com.elteren.aim.data.remote.model.AnimalHistoryEvents

class AnimalRepository(
    private val dataSource: AnimalRemoteDataSource,
    private val dao: AnimalDao
) {

    suspend fun getAnimal(id: String): Pair<AnimalEntity, Boolean> {
        val animal = dao.findById(id)

        if (animal?.allowEdit != null && animal.birthDate != null && animal.image != null) {
            return animal to true
        }

        val result = dataSource.getAnimal(id)

        dao.updateEditableFields(
            result.id,
            result.birthDate,
            result.images.small,
            result.nationalCode ?: "",
            result.allowEdit ?: false
        )

        // Reads back by the requested id instead of returning the remote result, so the caller
        // gets the stored form; if no row is found, DefaultErrorException is thrown.
        return (dao.findById(id) ?: throw DefaultErrorException()) to false
    }

    suspend fun getAnimalByNationalCode(nationalCode: String): Pair<AnimalEntity, Boolean> {
        val animal = dao.findByNationalCode(nationalCode)

        if (animal?.allowEdit != null && animal.birthDate != null && animal.image != null) {
            return animal to true
        }

        val result = dataSource.getAnimalByNationalCode(nationalCode)

        // An incomplete cached row gets only its editable fields written; with no row at all, the
        // whole remote record is mapped and inserted, using an empty herd id when none is given.
        if (animal != null) {
            dao.updateEditableFields(
                result.id,
                result.birthDate,
                result.images.small,
                result.nationalCode ?: "",
                result.allowEdit ?: false
            )
        } else {
            val entity = EntityMapper.animalToEntity(result, result.herdId ?: "")
            dao.insert(entity)
        }

        return (dao.findByNationalCode(nationalCode) ?: throw DefaultErrorException()) to false
    }

    suspend fun getUpdatedAnimal(id: String): Pair<AnimalEntity, Boolean> {
        val result = dataSource.getAnimal(id)
        val age = AnimalAgeModel.parse(result.age)

        val identification = result.identification
        val sex = result.sex
        // Matching ignores case, so "Betina" maps to the female code and "MALE" to the male code;
        // any other value, including an empty one, becomes the not-available code.
        val sexCode = when {
            sex.equals("female", ignoreCase = true) || sex.equals("betina", ignoreCase = true) -> {
                AnimalSex.Female.code
            }

            sex.equals("male", ignoreCase = true) || sex.equals("jantan", ignoreCase = true) -> {
                AnimalSex.Male.code
            }

            else -> {
                AnimalSex.NotAvailable.code
            }
        }
        // When the age cannot be parsed into a model, value, unit and label are all stored as
        // empty strings.
        val ageValue = age?.value ?: ""
        val ageUnit = age?.unit ?: ""
        val ageLabel = age?.label ?: ""
        val species = result.species
        val birthDate = result.birthDate
        val allowEdit = result.allowEdit ?: false
        val image = result.images.small
        val nationalCode = result.nationalCode ?: ""

        // Java DAO: positional, in its order id, identification, species, sex, age (the label),
        // age unit, age value, birth date, image, national code, allow edit.
        dao.updateAllFields(
            id,
            identification,
            species,
            sexCode,
            ageLabel,
            ageUnit,
            ageValue,
            birthDate,
            image,
            nationalCode,
            allowEdit
        )

        return (dao.findById(id) ?: throw DefaultErrorException()) to false
    }

    suspend fun getAnimalHistory(id: String): List<AnimalHistoryEvents> {
        return dataSource.getAnimalHistory(id).groups
    }

}
