/*
 * Wraps the AimApi service so that callers can record animal events, upload case images and
 * register or edit herds and animals with plain Kotlin arguments. Each method builds one API call,
 * runs it inside safeApiCall inherited from BaseRemoteDataSource, and returns the first element of
 * the response's data list, or null when that list is empty. Methods hold no state between calls
 * and can be called in any order; the only shared piece is the AimApi instance, which is also
 * handed to the base class.
 */
package app.remote.usecase

import app.remote.api.AimApi
import com.elteren.aim.data.remote.model.Base
import com.elteren.aim.data.remote.model.Herd
import com.elteren.aim.data.remote.model.Result
import com.elteren.aim.data.remote.model.ResultData
import com.elteren.aim.data.remote.model.ResultDiseaseTreatment
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The same AimApi instance is used here directly and passed to BaseRemoteDataSource, so both share
 * one service.
 */
class EventRemoteDataSource(
    private val aimService: AimApi
) : BaseRemoteDataSource(aimService) {

    /**
     * Sends the image as a multipart upload, with the case and message ids as text parts next to
     * the file part, and returns the first Result in the response.
     */
    suspend fun postCaseImage(caseId: String, msgId: String, file: File): Result? {
        // Each id string becomes its own request body so it can travel as a separate multipart
        // field beside the binary file part.
        val caseIdBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), caseId)
        val msgIdBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), msgId)
        // The file goes under the form field "image" with its own file name, and OkHttp reads its
        // bytes from disk when the request is written.
        val image = MultipartBody.Part.createFormData("image", file.name,
            RequestBody.create(
                "image/*".toMediaTypeOrNull(),
                file
            )
        )
        // Using firstOrNull means an empty data list gives null rather than an exception.
        return safeApiCall {
            aimService.addCaseImage(caseIdBody, msgIdBody, image)
        }.data.firstOrNull()
    }

    /**
     * Every field is nullable and is passed to updateHerd unchanged, so null values reach the API
     * as they are.
     */
    suspend fun editHerd(id: String?,
                         herdName: String?,
                         type: String?,
                         email: String?,
                         regionCode: String?,
                         nik: String?,
                         nationalCode: String?,
                         address: String?,
                         gps: String?) : Result? =
        safeApiCall { aimService.updateHerd(
            id, herdName, type, email, regionCode, nik, nationalCode, address, gps
        ) }.data.firstOrNull()

    suspend fun postAbortion(animalId: String, abortionDate: String) : Result? =
        safeApiCall { aimService.recordAbortion(animalId, abortionDate) }.data.firstOrNull()

    /**
     * The Boolean is sent as the text "true" or "false" because recordBirth takes string
     * arguments.
     */
    suspend fun postBirth(animalId: String, isAlive : Boolean, birthDate: String, weight: String, notes: String) : Result? =
        safeApiCall { aimService.recordBirth(animalId, isAlive.toString(), birthDate, weight, notes) }.data.firstOrNull()

    suspend fun postChange(animalId: String, newId: String) : Result? =
        safeApiCall { aimService.changeAnimalId(animalId, newId) }.data.firstOrNull()

    /**
     * Unlike most methods here, this one returns ResultDiseaseTreatment, the element type of the
     * reportCase response.
     */
    suspend fun postDisease(animalId: String, diseaseId: String, diseaseStartDate: String, diseaseEndDate: String) : ResultDiseaseTreatment? =
        safeApiCall { aimService.reportCase(animalId, diseaseId, diseaseStartDate, diseaseEndDate) }.data.firstOrNull()

    suspend fun postDisposal(animalId: String, disposalDate: String) : Result? =
        safeApiCall { aimService.recordDisposal(animalId, disposalDate) }.data.firstOrNull()

    suspend fun postInsemination(animalId: String, inseminationDate: String, semenCode: String) : Result? =
        safeApiCall { aimService.recordInsemination(animalId, inseminationDate, semenCode) }.data.firstOrNull()

    suspend fun postMating(animalId: String, matingDate: String, sireSpg: String) : Result? =
        safeApiCall { aimService.recordMating(animalId, matingDate, sireSpg) }.data.firstOrNull()

    suspend fun postOestrus(animalId: String) : Result? =
        safeApiCall { aimService.recordOestrus(animalId) }.data.firstOrNull()

    /**
     * As in postBirth, the pregnancy flag is turned into the string "true" or "false" before the
     * call.
     */
    suspend fun postPregnancy(animalId: String, isPregnant: Boolean, pregnancyDate: String) : Result? =
        safeApiCall { aimService.recordPregnancy(animalId, isPregnant.toString(), pregnancyDate) }.data.firstOrNull()

    suspend fun postProcedure(animalId: String, procedureName: String) : Result? =
        safeApiCall { aimService.recordProcedure(animalId, procedureName) }.data.firstOrNull()

    suspend fun postProstaglandin(animalId: String, prostaglandinDate: String) : Result? =
        safeApiCall { aimService.recordProstaglandin(animalId, prostaglandinDate) }.data.firstOrNull()

    suspend fun postSapih(animalId: String, date: String) : Result? =
        safeApiCall { aimService.recordSapih(animalId, date) }.data.firstOrNull()

    suspend fun postSell(animalId: String, date: String, price: String) : Result? =
        safeApiCall { aimService.recordSale(animalId, date, price) }.data.firstOrNull()

    suspend fun postSize(animalId: String, date: String, size: String, unit: String):Result? =
        safeApiCall { aimService.recordSize(animalId, date, size, unit) }.data.firstOrNull()

    suspend fun postTreatment(animalId: String, treatment: String): Result? =
        safeApiCall { aimService.recordTreatment(animalId, treatment) }.data.firstOrNull()

    suspend fun postVaccinationProgram(animalId: String, vaccineId: String, vaccinationDate: String): Result? =
        safeApiCall { aimService.recordVaccination(animalId, vaccineId, vaccinationDate) }.data.firstOrNull()

    /**
     * The API call takes the weight before the date, which is the reverse of this method's
     * parameter order. For example, postWeight(id, "2020-01-01", "350") calls recordWeight(id,
     * "350", "2020-01-01").
     */
    suspend fun postWeight(animalId: String, weightDate: String, weight: String) : Result? =
        safeApiCall { aimService.recordWeight(animalId, weight, weightDate) }.data.firstOrNull()

    /**
     * All arguments are nullable and are forwarded in the same order that registerAnimal on the
     * API takes them.
     */
    suspend fun registerAnimal(herdId: String?,
                               rfid: String?,
                               name: String?,
                               birthDate: String?,
                               status: String?,
                               type: String?,
                               ownership: String?) : Result? =
        safeApiCall { aimService.registerAnimal(herdId, rfid, name, birthDate, status, type, ownership) }.data.firstOrNull()

    /**
     * Returns ResultData<Herd> rather than Result. Here gps comes third in the parameter list,
     * while editHerd takes it last.
     */
    suspend fun registerHerd(
        herdName: String?,
        type: String?,
        gps: String?,
        regionCode: String?,
        email: String?,
        nik: String?,
        nationalCode: String?,
        address: String?
    ): ResultData<Herd>? =
        safeApiCall { aimService.registerHerd(
            herdName, type, gps, regionCode, email, nik, nationalCode, address
        ) }.data.firstOrNull()

    /**
     * Identifies the animal by animalId and sends nationalCode in place of the herdId and rfid
     * that registerAnimal takes.
     */
    suspend fun updateAnimal(
        animalId: String?,
        nationalCode: String?,
        name: String?,
        birthDate: String?,
        status: String?,
        type: String?,
        ownership: String?) : Result? =
        safeApiCall {
            aimService.updateAnimal(
                animalId, nationalCode, name, birthDate, status, type, ownership) }.data.firstOrNull()

}
