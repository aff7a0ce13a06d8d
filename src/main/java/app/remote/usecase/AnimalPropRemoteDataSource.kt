/*
 * Fetches animal reference data (vaccination programs, species, breeds, diseases, procedures,
 * drugs and signs) through AimApi. Each request runs inside the inherited safeApiCall, and the
 * method then reads its data field. The search methods return only the first element of that data.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.BreedResponse
import com.elteren.aim.data.remote.model.DiseaseResponse
import com.elteren.aim.data.remote.model.ProcedureResponse
import com.elteren.aim.data.remote.model.SignResponse
import com.elteren.aim.data.remote.model.SpeciesResponse

class AnimalPropRemoteDataSource(private val aimService: AimApi) : BaseRemoteDataSource(aimService) {

    /**
     * Unlike the searches, this returns the whole data value rather than its first element, and
     * its type is inferred from the call.
     */
    suspend fun getVaccinationProgram() = this.safeApiCall {
        aimService.getVaccinationPrograms()
    }.data

    suspend fun getAnimalSpecies(q: String?, limit: Int): SpeciesResponse = this.safeApiCall {
        // The row limit is sent as a string because the search endpoints take it in that form.
        // A limit of 50 is sent as "50".
        aimService.searchSpecies(q, "$limit")
    }.data.first()

    /**
     * The page number is sent as a string, so page 2 goes out as "2". first() throws if the
     * returned data is empty.
     */
    suspend fun getAnimalBreed(code: String?, speciesId: String?, page: Int): BreedResponse = this.safeApiCall {
        aimService.searchBreeds(code, speciesId, "$page")
    }.data.first()

    suspend fun getAnimalDisease(code: String?, page: Int): DiseaseResponse = this.safeApiCall {
        aimService.searchDiseases(code, "$page")
    }.data.first()

    suspend fun getAnimalProcedure(code: String?, page: Int): ProcedureResponse = this.safeApiCall {
        aimService.searchProcedures(code, "$page")
    }.data.first()

    /**
     * This has no declared return type, so it returns whatever type the first element of the drug
     * search data has.
     */
    suspend fun getAnimalDrug(code: String?, page: Int) = this.safeApiCall {
        aimService.searchDrugs(code, "$page")
    }.data.first()

    suspend fun getAnimalSign(code: String?, page: Int): SignResponse = this.safeApiCall {
        aimService.searchSigns(code, "$page")
    }.data.first()
}
