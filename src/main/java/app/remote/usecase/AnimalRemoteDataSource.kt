/*
 * Fetches an animal by id or national code, and an animal's history, through AimApi. Each call
 * goes through the inherited safeApiCall and returns the first element of the response's data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Animal
import com.elteren.aim.data.remote.model.AnimalHistoryGroup

class AnimalRemoteDataSource constructor(aimService: AimApi) : BaseRemoteDataSource(aimService) {
    /**
     * Kept as a property because the base class takes the service only as a plain constructor
     * parameter.
     */
    private val aimService: AimApi = aimService

    suspend fun getAnimal(animalId: String): Animal {
        return safeApiCall { aimService.loadAnimal(animalId) }.data.first()
    }

    suspend fun getAnimalByNationalCode(nationalCode: String): Animal {
        return safeApiCall { aimService.searchAnimal(nationalCode) }.data.first()
    }

    suspend fun getAnimalHistory(animalId: String): AnimalHistoryGroup {
        return safeApiCall { aimService.getAnimalHistory(animalId) }.data.first()
    }

}
