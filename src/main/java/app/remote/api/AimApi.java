/*
 * Declares the server's HTTP endpoints for Retrofit, which generates the implementation at
 * runtime. Each method follows the Kotlin coroutine convention: the trailing Continuation receives
 * the outcome, and the Object return is either the value or a suspension marker, so Kotlin callers
 * see a suspend function that yields Response<Base<T>>. Lookups, searches, reports and loads are
 * GET requests with query parameters. Registrations, updates and event records are form-encoded
 * POSTs, and the two image uploads are multipart. Every parameter is a String, so the caller must
 * format numbers, dates and flags, and no method declares headers of its own.
 */
package app.remote.api;

import com.elteren.aim.data.remote.model.Animal;
import com.elteren.aim.data.remote.model.AnimalHistoryGroup;
import com.elteren.aim.data.remote.model.Base;
import com.elteren.aim.data.remote.model.BreedResponse;
import com.elteren.aim.data.remote.model.Content;
import com.elteren.aim.data.remote.model.DiseaseResponse;
import com.elteren.aim.data.remote.model.DrugResponse;
import com.elteren.aim.data.remote.model.Event;
import com.elteren.aim.data.remote.model.Herd;
import com.elteren.aim.data.remote.model.HerdReportResponse;
import com.elteren.aim.data.remote.model.HerdResponse;
import com.elteren.aim.data.remote.model.ImageResponse;
import com.elteren.aim.data.remote.model.LocationResponse;
import com.elteren.aim.data.remote.model.ProcedureResponse;
import com.elteren.aim.data.remote.model.Result;
import com.elteren.aim.data.remote.model.ResultData;
import com.elteren.aim.data.remote.model.ResultDiseaseTreatment;
import com.elteren.aim.data.remote.model.SignResponse;
import com.elteren.aim.data.remote.model.SpeciesResponse;
import com.elteren.aim.data.remote.model.User;
import com.elteren.aim.data.remote.model.UserReportResponse;
import com.elteren.aim.data.remote.model.VaccinationProgram;
import com.elteren.aim.data.remote.model.Workplans;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL of whatever Retrofit instance creates
 * this interface; a base URL without a trailing slash would drop its last segment.
 */
public interface AimApi {

    /**
     * Credentials go as form fields in the POST body rather than in the URL, and the wrapped User
     * is the login result.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Object login(
            @Field("username") String username,
            @Field("password") String password,
            Continuation<? super Response<Base<User>>> continuation);

    /**
     * The device identifier is sent under the field key clientcode rather than a key matching the
     * parameter name, and it is passed second, after the email.
     */
    @FormUrlEncoded
    @POST("auth/relogin")
    Object relogin(
            @Field("email") String email,
            @Field("clientcode") String deviceId,
            Continuation<? super Response<Base<User>>> continuation);

    /**
     * Paging values and the gps position are sent as strings; Retrofit leaves out any query
     * parameter whose argument is null, so passing null for gps drops it from the URL entirely.
     */
    @GET("herd/list")
    Object listHerds(
            @Query("gps") String gps,
            @Query("page") String page,
            @Query("limit") String limit,
            Continuation<? super Response<Base<HerdResponse>>> continuation);

    /**
     * Uses the same paging scheme as listHerds with the search text added as term, and both return
     * the same HerdResponse shape.
     */
    @GET("herd/search")
    Object searchHerds(
            @Query("gps") String gps,
            @Query("term") String term,
            @Query("page") String page,
            @Query("limit") String limit,
            Continuation<? super Response<Base<HerdResponse>>> continuation);

    /**
     * Location search limits results through rows instead of page and limit, so there is no page
     * parameter and pageSize only bounds the count.
     */
    @GET("herd/location")
    Object searchHerdLocations(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<LocationResponse>>> continuation);

    /**
     * Loads one herd by id, carried as the herd_id query parameter.
     */
    @GET("herd/load")
    Object loadHerd(@Query("herd_id") String herdId, Continuation<? super Response<Base<Herd>>> continuation);

    /**
     * Looks an animal up by its national code rather than its internal id and returns a single
     * Animal.
     */
    @GET("animal/search")
    Object searchAnimal(
            @Query("national_code") String nationalCode,
            Continuation<? super Response<Base<Animal>>> continuation);

    @GET("animal/images")
    Object getAnimalImages(@Query("animal_id") String animalId,
            Continuation<? super Response<Base<ImageResponse>>> continuation);

    @GET("animal/load")
    Object loadAnimal(
            @Query("animal_id") String animalId,
            Continuation<? super Response<Base<Animal>>> continuation);

    /**
     * Takes no arguments, so the whole set of vaccination programs comes back in one response.
     */
    @GET("reference/vaccinationprogram")
    Object getVaccinationPrograms(Continuation<? super Response<Base<VaccinationProgram>>> continuation);

    /**
     * Help content is selected by the pair of app id and page id.
     */
    @GET("reference/getHelp")
    Object getHelp(
            @Query("appid") String appId,
            @Query("pageid") String pageId,
            Continuation<? super Response<Base<Content>>> continuation);

    /**
     * The species, breed, disease, drug, sign and procedure searches share one pattern: term is
     * the text to match and rows bounds how many entries come back.
     */
    @GET("animal/species")
    Object searchSpecies(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<SpeciesResponse>>> continuation);

    /**
     * Breeds are also narrowed by species_id, which is sent ahead of term.
     */
    @GET("animal/breeds")
    Object searchBreeds(
            @Query("species_id") String speciesId,
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<BreedResponse>>> continuation);

    @GET("animal/diseases")
    Object searchDiseases(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<DiseaseResponse>>> continuation);

    @GET("animal/drugs")
    Object searchDrugs(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<DrugResponse>>> continuation);

    @GET("animal/signs")
    Object searchSigns(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<SignResponse>>> continuation);

    @GET("animal/procedures")
    Object searchProcedures(
            @Query("term") String term,
            @Query("rows") String pageSize,
            Continuation<? super Response<Base<ProcedureResponse>>> continuation);

    /**
     * Fetches the report list for one user, keyed by user_id.
     */
    @GET("report/getList")
    Object getUserReports(
            @Query("user_id") String userId,
            Continuation<? super Response<Base<UserReportResponse>>> continuation);

    /**
     * The apptype value is sent alongside herd_id, so the same herd can be queried per app type.
     */
    @GET("report/herd")
    Object loadHerdReport(
            @Query("apptype") String appType,
            @Query("herd_id") String herdId,
            Continuation<? super Response<Base<HerdReportResponse>>> continuation);

    @GET("user/plan")
    Object getUserPlan(
            @Query("user_id") String userId,
            Continuation<? super Response<Base<Workplans>>> continuation);

    @GET("animal/history")
    Object getAnimalHistory(
            @Query("animal_id") String animalId,
            Continuation<? super Response<Base<AnimalHistoryGroup>>> continuation);

    @GET("event/load")
    Object loadEvent(
            @Query("event_id") String eventId,
            Continuation<? super Response<Base<Event>>> continuation);

    /**
     * Unlike most writes, registration returns ResultData<Herd>, which carries the created herd
     * back. The parameter n is sent under the key anynumber, and the owner's name goes under
     * owner_name.
     */
    @FormUrlEncoded
    @POST("owner/herdRegistration")
    Object registerHerd(
            @Field("owner_name") String ownerName,
            @Field("anynumber") String n,
            @Field("gps") String gps,
            @Field("village") String village,
            @Field("email") String email,
            @Field("nik") String nik,
            @Field("national_code") String nationalCode,
            @Field("address") String address,
            Continuation<? super Response<Base<ResultData<Herd>>>> continuation);

    /**
     * Update is keyed by herd_id and sends the owner's name as name, not owner_name as
     * registerHerd does; its parameter order also differs from registration, so arguments must
     * follow this signature.
     */
    @FormUrlEncoded
    @POST("owner/update")
    Object updateHerd(
            @Field("herd_id") String herdId,
            @Field("name") String name,
            @Field("anynumber") String anyNumber,
            @Field("email") String email,
            @Field("village") String village,
            @Field("nik") String nik,
            @Field("national_code") String nationalCode,
            @Field("address") String address,
            @Field("gps") String gps,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * animal_id is the animal's current id and new_id is the value that replaces it.
     */
    @FormUrlEncoded
    @POST("owner/change")
    Object changeAnimalId(
            @Field("animal_id") String animalId,
            @Field("new_id") String newId,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * The herdId parameter travels as owner_id. Age is split into a value and a unit string, and
     * both are sent as text.
     */
    @FormUrlEncoded
    @POST("owner/animalRegistration")
    Object registerAnimal(
            @Field("owner_id") String herdId,
            @Field("animal_identification") String animalIdentification,
            @Field("national_code") String nationalCode,
            @Field("species_id") String speciesId,
            @Field("sex") String sex,
            @Field("age_value") String ageValue,
            @Field("age_units") String ageUnits,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * Uses the same field set as registerAnimal except the first field, which names the animal
     * being changed instead of its owner.
     */
    @FormUrlEncoded
    @POST("owner/animalUpdate")
    Object updateAnimal(
            @Field("animal_id") String animalId,
            @Field("animal_identification") String animalIdentification,
            @Field("national_code") String nationalCode,
            @Field("species_id") String speciesId,
            @Field("sex") String sex,
            @Field("age_value") String ageValue,
            @Field("age_units") String ageUnits,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("owner/disposal")
    Object recordDisposal(
            @Field("animal_id") String animalId,
            @Field("disposal_type") String disposalType,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * A sale sends the buyer id and a herd id alongside the animal.
     */
    @FormUrlEncoded
    @POST("owner/sale")
    Object recordSale(
            @Field("animal_id") String animalId,
            @Field("buyer_id") String buyerId,
            @Field("herd_id") String herdId,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/weight")
    Object recordWeight(
            @Field("animal_id") String animalId,
            @Field("weight") String weight,
            @Field("scale_type") String scaleType,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * The three measurements go under the keys ld, tg and pb in that order; because all are
     * strings, swapping arguments would store each value under the wrong key without any error.
     */
    @FormUrlEncoded
    @POST("event/size")
    Object recordSize(
            @Field("animal_id") String animalId,
            @Field("ld") String heartBust,
            @Field("tg") String bodyLength,
            @Field("pb") String shoulderHeight,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/pregnancy")
    Object recordPregnancy(
            @Field("animal_id") String animalId,
            @Field("is_pregnant") String isPregnant,
            @Field("months") String months,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * The sex parameter is sent as sex_id and the calf's id as calf_id, and birth_date must
     * already be a formatted string.
     */
    @FormUrlEncoded
    @POST("event/birth")
    Object recordBirth(
            @Field("animal_id") String animalId,
            @Field("is_live") String isLive,
            @Field("sex_id") String sex,
            @Field("calf_id") String calfId,
            @Field("birth_date") String birthDate,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * Records the event for the animal with nothing else in the body.
     */
    @FormUrlEncoded
    @POST("event/oestrus")
    Object recordOestrus(
            @Field("animal_id") String animalId,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/abortion")
    Object recordAbortion(
            @Field("animal_id") String animalId,
            @Field("trimester") String trimester,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/procedure")
    Object recordProcedure(
            @Field("animal_id") String animalId,
            @Field("procedure_id") String procedureId,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * All treatments travel in one string field, so the caller must encode the whole list into it
     * before the call.
     */
    @FormUrlEncoded
    @POST("event/treatment")
    Object recordTreatment(
            @Field("animal_id") String animalId,
            @Field("treatments") String treatments,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * The date goes under the key penyuntikan_date.
     */
    @FormUrlEncoded
    @POST("event/prostaglandin")
    Object recordProstaglandin(
            @Field("animal_id") String animalId,
            @Field("penyuntikan_date") String date,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * The vaccinationId argument is sent under program_id, with the date as vaccine_date.
     */
    @FormUrlEncoded
    @POST("event/vaccination")
    Object recordVaccination(
            @Field("animal_id") String animalId,
            @Field("program_id") String vaccinationId,
            @Field("vaccine_date") String date,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/sapih")
    Object recordSapih(
            @Field("animal_id") String animalId,
            @Field("sapih_date") String date,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * Mating sends a herd id with the bull, whereas insemination below sends a batch id instead.
     */
    @FormUrlEncoded
    @POST("event/mating")
    Object recordMating(
            @Field("animal_id") String animalId,
            @Field("bull_id") String bullId,
            @Field("herd_id") String herdId,
            Continuation<? super Response<Base<Result>>> continuation);

    @FormUrlEncoded
    @POST("event/insemination")
    Object recordInsemination(
            @Field("animal_id") String animalId,
            @Field("bull_id") String bullId,
            @Field("batch_id") String batchId,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * Signs, diagnoses and drugs are each a single string field, and the response is
     * ResultDiseaseTreatment instead of the plain Result that most writes return.
     */
    @FormUrlEncoded
    @POST("case/report")
    Object reportCase(
            @Field("animal_id") String animalId,
            @Field("signs") String signs,
            @Field("diagnoses") String diagnoses,
            @Field("drugs") String drugs,
            Continuation<? super Response<Base<ResultDiseaseTreatment>>> continuation);

    /**
     * case_id and msg_id are named RequestBody parts; the image part has no name here, so it must
     * already carry its own form name and file name.
     */
    @Multipart
    @POST("case/addImage")
    Object addCaseImage(
            @Part("case_id") RequestBody caseId,
            @Part("msg_id") RequestBody msgId,
            @Part MultipartBody.Part image,
            Continuation<? super Response<Base<Result>>> continuation);

    /**
     * Follows the same upload pattern, with only the animal id sent beside the image.
     */
    @Multipart
    @POST("animal/addimage")
    Object addAnimalImage(
            @Part("animal_id") RequestBody animalId,
            @Part MultipartBody.Part image,
            Continuation<? super Response<Base<Result>>> continuation);
}
