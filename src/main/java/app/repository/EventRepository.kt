/*
 * Sends farm events and animal or herd registrations to a remote data source, with one method for
 * each kind of event, and can also queue events in a local table for later. Each post method
 * passes the model's fields to the data source and checks the reply's result text. A reply of
 * "not", in any letter case, becomes a PlainErrorException carrying the server's message; any
 * other reply returns that message. Queued rows are later replayed through send, which picks the
 * post method by EventType and deletes the row by uid only after the post returns. The private
 * extension properties at the end turn a null reply into DefaultErrorException before any field is
 * read.
 */
package app.repository

import com.google.gson.Gson
import com.elteren.aim.data.local.entity.AnimalEntity
import com.elteren.aim.data.local.entity.EventEntity
import com.elteren.aim.data.local.entity.HerdEntity
import com.elteren.aim.data.repository.data.EventAbortionModel
import com.elteren.aim.data.repository.data.EventBirthModel
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel
import com.elteren.aim.data.repository.data.EventDiseaseModel
import com.elteren.aim.data.repository.data.EventDisposalModel
import com.elteren.aim.data.repository.data.EventInseminationModel
import com.elteren.aim.data.repository.data.EventModel
import com.elteren.aim.data.repository.data.EventNaturalMatingModel
import com.elteren.aim.data.repository.data.EventOestrusModel
import com.elteren.aim.data.repository.data.EventPregnancyModel
import com.elteren.aim.data.repository.data.EventProcedureModel
import com.elteren.aim.data.repository.data.EventProstaglandinModel
import com.elteren.aim.data.repository.data.EventSapihModel
import com.elteren.aim.data.repository.data.EventSellModel
import com.elteren.aim.data.repository.data.EventSizeModel
import com.elteren.aim.data.repository.data.EventTreatmentModel
import com.elteren.aim.data.repository.data.EventVaccinationModel
import com.elteren.aim.data.repository.data.EventWeightModel
import com.elteren.aim.data.repository.data.HerdModel
import com.elteren.aim.data.repository.data.RegisterAnimalModel
import com.elteren.aim.data.repository.data.UpdateAnimalModel
import app.data.dao.AnimalDao
import app.data.dao.EventDao
import app.data.error.DefaultErrorException
import app.data.error.PlainErrorException
import app.data.event.EventType
import app.remote.mapper.EntityMapper
import app.remote.usecase.EventRemoteDataSource
import com.elteren.aim.data.remote.model.Result
import com.elteren.aim.data.remote.model.ResultData
import com.elteren.aim.data.remote.model.ResultDiseaseTreatment
import java.io.File

/**
 * The remote source handles all network posts, dao holds the queued events, and animalDao is read
 * only by getAnimal.
 */
class EventRepository(private val dataSource: EventRemoteDataSource,
                      val dao: EventDao,
                      private val animalDao: AnimalDao) {

    /**
     * A single Gson instance, used only by saveEventLocally to turn a model's mapToJson() result
     * into the stored JSON text.
     */
    private val gson = Gson()

    /**
     * Species, sex, and age are optional here, so the safe calls pass null to the data source for
     * any that are missing. RegisterAnimalModel, by contrast, requires all three.
     */
    suspend fun editAnimal(model: UpdateAnimalModel) : String {
        val result = dataSource.updateAnimal(
            model.animalId,
            model.identification,
            model.nationalCode,
            model.species?.id,
            model.sexType?.code,
            model.age?.value,
            model.age?.unit
        )
        // The comparison ignores case, so "NOT" or "Not" also fail the call. Any other text,
        // including an empty string, counts as success. Reading result on a null reply already
        // throws DefaultErrorException through the extension property below.
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    /**
     * Unlike editAnimal, sexType is read without a safe call here, so the birth model must carry a
     * sex.
     */
    suspend fun postBirth(model: EventBirthModel): String {
        val result = dataSource.postBirth(
            model.animalId,
            model.life,
            model.sexType.code,
            model.identification,
            model.birthDate
        )
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postWeight(model: EventWeightModel): String {
        val result = dataSource.postWeight(model.animalId, model.scale.code, model.value)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    /**
     * Every field is read without a null check, so the register model must be complete before this
     * call.
     */
    suspend fun registerAnimal(model: RegisterAnimalModel): String {
        val result = dataSource.registerAnimal(model.ownerId, model.identification, model.nationalCode, model.species.id, model.sexType.code, model.age.value, model.age.unit)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    /**
     * Returns the server message along with the new herd mapped to a local entity. If the reply
     * has no data element, the entity is null.
     */
    suspend fun registerHerd(model: HerdModel): Pair<String, HerdEntity?> {
        // A null or blank gps is sent as "{}", so the server always receives some text. editHerd,
        // by contrast, passes gps through unchanged.
        val result = dataSource.registerHerd(
            herdName = model.herdName,
            type = model.buildIdentityType(),
            gps = if (model.gps.isNullOrBlank()) "{}" else model.gps!!,
            regionCode = model.regionCode,
            email = model.email,
            nik = model.nik,
            nationalCode = model.nationalCode,
            address = model.address
        )
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        // A null reply has already thrown on the result check above. A reply that is present but
        // has null data skips the mapping, so the pair holds null.
        val resultEntity = result.data?.let { EntityMapper.herdToEntity(it, null) }
        return Pair(result.message, resultEntity)
    }

    /**
     * Queues an event for a later send: the model's mapToJson() output is stored as JSON along
     * with the type code, under the label and date the screen gives. The null uid lets the
     * database assign one.
     */
    suspend fun <T : EventModel<*>> saveEventLocally(animalId: String, herdId: String, model: T, eventType: EventType) {
        val jsonBody = gson.toJson(model.mapToJson())
        return dao.insert(EventEntity(null, animalId, herdId, jsonBody, eventType.code))
    }

    /**
     * The model arrives as Any, so each branch casts it to the model that matches the type. A
     * mismatched pair, such as Birth with a weight model, throws ClassCastException before any
     * post is made. The posts' returned messages and pairs are discarded here. Any type not listed
     * falls to the empty else branch, which still deletes the row.
     */
    suspend fun send(uid: Int, model: Any, eventType: EventType) {
        when (eventType) {
            EventType.Abortion          -> postAbortion(model as EventAbortionModel)
            EventType.Birth             -> postBirth(model as EventBirthModel)
            EventType.Pregnant          -> postPregnancy(model as EventPregnancyModel)
            EventType.ChangeIdentification -> postChange(model as EventChangeIdentificationModel)
            EventType.Disease           -> postDisease(model as EventDiseaseModel)
            EventType.Disposal          -> postDisposal(model as EventDisposalModel)
            EventType.Insemination      -> postInsemination(model as EventInseminationModel)
            EventType.Mating            -> postMating(model as EventNaturalMatingModel)
            EventType.Oestrus           -> postOestrus(model as EventOestrusModel)
            EventType.Procedure         -> postProcedure(model as EventProcedureModel)
            EventType.VaccinationProgram -> postVaccinationProgram(model as EventVaccinationModel)
            EventType.Prostaglandin     -> postProstaglandin(model as EventProstaglandinModel)
            EventType.Sapih             -> postSapih(model as EventSapihModel)
            EventType.Sell              -> postSell(model as EventSellModel)
            EventType.Size              -> postSize(model as EventSizeModel)
            EventType.Treatment         -> postTreatment(model as EventTreatmentModel)
            EventType.Weight            -> postWeight(model as EventWeightModel)
            EventType.RegisterAnimal    -> registerAnimal(model as RegisterAnimalModel)
            EventType.RegisterHerd      -> registerHerd(model as HerdModel)
            EventType.UpdateAnimal      -> editAnimal(model as UpdateAnimalModel)
            EventType.UpdateHerd        -> editHerd(model as HerdModel)

            else -> {}
        }
        // This line runs only when the chosen post returned without throwing. For example, a "not"
        // reply throws PlainErrorException, the delete is skipped, and the queued row stays for
        // another try.
        dao.deleteByUid(uid)
    }

    /**
     * A missing herd id is sent as an empty string rather than null. The other fields are passed
     * unchanged.
     */
    suspend fun editHerd(model: HerdModel): String {
        val result = dataSource.editHerd(
            id = model.id ?: "",
            herdName = model.herdName,
            type = model.buildIdentityType(),
            regionCode = model.regionCode,
            email = model.email,
            nik = model.nik,
            nationalCode = model.nationalCode,
            address = model.address,
            gps = model.gps
        )
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    /**
     * Reads only the local database, with no network call. An unknown id throws
     * DefaultErrorException instead of returning null.
     */
    suspend fun getAnimal(animalId: String) : AnimalEntity {
        val result = animalDao.findById(animalId) ?: throw DefaultErrorException()
        return result
    }

    suspend fun postAbortion(model: EventAbortionModel) : String {
        val result = dataSource.postAbortion(model.animalId, model.trimester)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postChange(model: EventChangeIdentificationModel) : String {
        val result = dataSource.postChange(model.animalId, model.identification)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    /**
     * The case and message ids are the pair that postDisease returns, so an image upload follows a
     * disease post.
     */
    suspend fun postDiseaseImage(caseId: String, msgId: String, image: File) : String {
        val result = dataSource.postCaseImage(caseId, msgId, image)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        // The message carries the uploaded image, which the screen adds to its list.
        return result.message
    }

    /**
     * The signs, diagnoses, and treatments are each built into a string by the model before the
     * post. Unlike the other posts, this one returns the reply's caseId and msgId rather than its
     * message, so that callers can attach images through postDiseaseImage.
     */
    suspend fun postDisease(model: EventDiseaseModel) : Pair<String, String> {
        val signs = model.buildSigns()
        val diag = model.buildDiagnoses()
        val treat = model.buildTreatments()
        val result = dataSource.postDisease(model.animalId, signs, diag, treat)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return Pair(result.caseId, result.msgId)
    }

    suspend fun postDisposal(model: EventDisposalModel) : String {
        // The disposal type's value is sent, not the type object itself.
        val result = dataSource.postDisposal(model.animalId, model.disposalType.value)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postInsemination(model: EventInseminationModel) : String {
        val result = dataSource.postInsemination(model.animalId, model.bullId, model.batchId)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postMating(model: EventNaturalMatingModel) : String {
        // The herd id travels with the bull id, so the mating is recorded against both.
        val result = dataSource.postMating(model.animalId, model.bullId, model.herdId)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postOestrus(model: EventOestrusModel) : String {
        val result = dataSource.postOestrus(model.animalId)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postPregnancy(model: EventPregnancyModel) : String {
        val result = dataSource.postPregnancy(model.animalId, model.pregnant, model.month)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postProcedure(model: EventProcedureModel) : String {
        val result = dataSource.postProcedure(model.animalId, model.procedureId)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postProstaglandin(model: EventProstaglandinModel) : String {
        val result = dataSource.postProstaglandin(model.animalId, model.injectDate)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postSapih(model: EventSapihModel) : String {
        val result = dataSource.postSapih(model.animalId, model.sapihDate)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postSell(model: EventSellModel) : String {
        // Sends the buyer and the herd together with the animal being sold.
        val result = dataSource.postSell(model.animalId, model.buyerId, model.herdId)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postSize(model: EventSizeModel) : String {
        // The three measurements are passed in a fixed order: chest size, gumba height, then body
        // length.
        val result = dataSource.postSize(model.animalId, model.chestSize, model.gumbaHeight, model.bodyLength)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postTreatment(model: EventTreatmentModel) : String {
        // The model builds all of its treatments into one string, which goes out as a single
        // field.
        val data: String = model.buildTreatments()
        val result = dataSource.postTreatment(model.animalId, data)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }

    suspend fun postVaccinationProgram(model: EventVaccinationModel) : String {
        // The program id and the vaccine date are sent together, so both must be set on the model.
        val result = dataSource.postVaccinationProgram(model.animalId, model.programId, model.vaccineDate)
        if (result.result.equals("not", true)) {
            throw PlainErrorException(result.message)
        }
        return result.message
    }
}

// The data source gives null for a reply without an element. Reading such a reply here fails the
// call with DefaultErrorException, like any other failed post; a present reply reads its own fields.
private val Result?.result: String get() = (this ?: throw DefaultErrorException()).result
private val Result?.message: String get() = (this ?: throw DefaultErrorException()).message
private val ResultData<*>?.result: String get() = (this ?: throw DefaultErrorException()).result
private val ResultData<*>?.message: String get() = (this ?: throw DefaultErrorException()).message
/**
 * A present reply returns its data even when that data is null, which is how registerHerd can
 * receive a null entity without an exception.
 */
private val <T> ResultData<T>?.data: T? get() = (this ?: throw DefaultErrorException()).data
private val ResultDiseaseTreatment?.result: String get() = (this ?: throw DefaultErrorException()).result
private val ResultDiseaseTreatment?.message: String get() = (this ?: throw DefaultErrorException()).message
/**
 * Together with msgId below, this supplies the pair that postDisease returns. As with the other
 * fields, a null reply throws before the id is read.
 */
private val ResultDiseaseTreatment?.caseId: String get() = (this ?: throw DefaultErrorException()).caseId
private val ResultDiseaseTreatment?.msgId: String get() = (this ?: throw DefaultErrorException()).msgId
