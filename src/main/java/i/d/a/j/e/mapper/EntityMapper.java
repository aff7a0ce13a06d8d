/*
 * Converts local database entities into UI models for animals, events and herds. toAnimal and
 * toHerd copy fields across, turn stored codes into enums and replace some nulls with empty
 * strings. toEvent finds the event type from the entity's type code and parses the entity's JSON
 * value with the Gson instance held by HerdMapper. It maps the parsed object to its model and
 * builds a newline-separated text summary for display. Herd events are handed to
 * HerdMapper.parseHerd, and every other event pairs its summary with the model and, in most cases,
 * an animal id read from the payload.
 */
package i.d.a.j.e.mapper;

import com.elteren.aim.data.local.entity.AnimalEntity;
import com.elteren.aim.data.local.entity.EventEntity;
import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.repository.data.EventAbortionJson;
import com.elteren.aim.data.repository.data.EventAbortionModel;
import com.elteren.aim.data.repository.data.EventBirthJson;
import com.elteren.aim.data.repository.data.EventBirthModel;
import com.elteren.aim.data.repository.data.EventChangeIdentificationJson;
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel;
import com.elteren.aim.data.repository.data.EventDiseaseJson;
import com.elteren.aim.data.repository.data.EventDiseaseModel;
import com.elteren.aim.data.repository.data.EventDisposalJson;
import com.elteren.aim.data.repository.data.EventDisposalModel;
import com.elteren.aim.data.repository.data.EventInseminationJson;
import com.elteren.aim.data.repository.data.EventInseminationModel;
import com.elteren.aim.data.repository.data.EventNaturalMatingJson;
import com.elteren.aim.data.repository.data.EventNaturalMatingModel;
import com.elteren.aim.data.repository.data.EventOestrusJson;
import com.elteren.aim.data.repository.data.EventOestrusModel;
import com.elteren.aim.data.repository.data.EventPregnancyJson;
import com.elteren.aim.data.repository.data.EventPregnancyModel;
import com.elteren.aim.data.repository.data.EventProcedureJson;
import com.elteren.aim.data.repository.data.EventProcedureModel;
import com.elteren.aim.data.repository.data.EventProstaglandinJson;
import com.elteren.aim.data.repository.data.EventProstaglandinModel;
import com.elteren.aim.data.repository.data.EventSapihJson;
import com.elteren.aim.data.repository.data.EventSapihModel;
import com.elteren.aim.data.repository.data.EventSellJson;
import com.elteren.aim.data.repository.data.EventSellModel;
import com.elteren.aim.data.repository.data.EventSizeJson;
import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.data.repository.data.EventTreatmentJson;
import com.elteren.aim.data.repository.data.EventTreatmentModel;
import com.elteren.aim.data.repository.data.EventVaccinationJson;
import com.elteren.aim.data.repository.data.EventVaccinationModel;
import com.elteren.aim.data.repository.data.EventWeightJson;
import com.elteren.aim.data.repository.data.EventWeightModel;
import com.elteren.aim.data.repository.data.RegisterAnimalJson;
import com.elteren.aim.data.repository.data.RegisterAnimalModel;
import com.elteren.aim.data.repository.data.UpdateAnimalJson;
import com.elteren.aim.data.repository.data.UpdateAnimalModel;

import app.data.event.EventType;
import app.data.error.DefaultErrorException;
import app.herd.uimodel.AnimalAgeModel;
import app.herd.uimodel.AnimalSex;
import app.herd.uimodel.AnimalUiModel;
import app.herd.uimodel.DiseaseUiModel;
import app.herd.uimodel.DrugUiModel;
import app.herd.uimodel.EventContentUiModel;
import app.herd.uimodel.EventUiModel;
import app.herd.uimodel.HerdIdentityUiModel;
import app.herd.uimodel.HerdUiModel;
import app.herd.uimodel.LocationUiModel;
import app.herd.uimodel.SignUiModel;
import i.d.a.j.e.codes.PhoneType;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * Holds only static mapping functions and no state of its own; the Gson parser it relies on is the
 * static field in HerdMapper.
 */
public final class EntityMapper {

    /**
     * Builds an AnimalUiModel from a stored animal. Sex, age, birth date and image are converted,
     * while id, identification, species, national code and herd id pass through unchanged.
     */
    public static final AnimalUiModel toAnimal(AnimalEntity animal) {
        String identification = animal.getIdentification();
        String id = animal.getId();
        String species = animal.getSpecies();
        String sex = animal.getSex();
        // Sex codes are compared as strings: "1" gives Male, "2" gives Female, and any other value
        // falls through both checks to NotAvailable. For example, "0" fails the first test, fails
        // the second, and ends as NotAvailable.
        AnimalSex animalSex = AnimalSex.Male;
        if (!sex.contentEquals("1")) {
            animalSex = AnimalSex.Female;
            if (!sex.contentEquals("2")) {
                animalSex = AnimalSex.NotAvailable;
            }
        }
        // Age is passed on as three separate parts (value, unit and the stored age) with no
        // conversion between them.
        AnimalAgeModel age = new AnimalAgeModel(animal.getAgeValue(), animal.getAgeUnit(), animal.getAge());
        String birthDate = animal.getBirthDate();
        String image = animal.getImage();
        String nationalCode = animal.getNationalCode();
        String herdId = animal.getHerdId();
        // A null birth date or image becomes an empty string, so the UI model never receives null
        // for those two fields; national code and herd id are passed as they are.
        return new AnimalUiModel(
                id,
                identification,
                species,
                animalSex,
                age,
                birthDate != null ? birthDate : "",
                image != null ? image : "",
                nationalCode,
                herdId
        );
    }

    /**
     * Turns a stored event into an EventUiModel. The type code picks which JSON class the value
     * string is parsed into, and that class's mapToModel result becomes the event content together
     * with a text summary. Parsing or mapping errors reach the caller as the original exception.
     */
    public static final EventUiModel toEvent(EventEntity entity) {
        try {
            String type = entity.getType();
            // unknown codes fall back to EventType.Unknown
            EventType found = null;
            // Linear search that compares each constant's code with Objects.equals, so a null type
            // matches only a constant whose code is also null; if two constants shared a code, the
            // first declared would win.
            for (EventType candidate : EventType.values()) {
                if (Objects.equals(candidate.code, type)) {
                    found = candidate;
                    break;
                }
            }
            EventType eventType = found == null ? EventType.Unknown : found;
            String date = entity.getDate();
            String label = entity.getLabel();
            Integer uid = entity.getUid();
            // A missing uid becomes 0 in the UI model.
            int id = uid == null ? 0 : uid.intValue();
            String value = entity.getValue();
            // Same value as date, read a second time; the oestrus summary uses it to show the
            // event's own date rather than anything from the payload.
            String eventDate = entity.getDate();
            // Every case either assigns content or throws, which the compiler requires before
            // content is used in the return below.
            EventContentUiModel content;
            // cases follow the declaration order of EventType
            switch (eventType.ordinal()) {
                // Abortion payload: the summary shows only the trimester, read from the JSON
                // object before it is mapped.
                case 0: {
                    EventAbortionJson json = HerdMapper.gson.fromJson(value, EventAbortionJson.class);
                    String text = new StringBuilder()
                            .append("trimester: ").append(json.getTrimester()).append('\n')
                            .toString();
                    EventAbortionModel model = json.mapToModel();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 1: {
                    // Birth payload: identification, life, sex and birth date are printed as they
                    // appear in the JSON, each on its own line, and the animal id also comes from
                    // the JSON.
                    EventBirthJson json = HerdMapper.gson.fromJson(value, EventBirthJson.class);
                    String text = new StringBuilder()
                            .append("identification: ").append(json.getIdentification()).append('\n')
                            .append("life: ").append(json.getLife()).append('\n')
                            .append("sex: ").append(json.getSex()).append('\n')
                            .append("birth date: ").append(json.getBirthDate()).append('\n')
                            .toString();
                    EventBirthModel model = json.mapToModel();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 2: {
                    EventPregnancyJson json = HerdMapper.gson.fromJson(value, EventPregnancyJson.class);
                    // Pregnancy payload: unlike the two cases above, the summary reads pregnant
                    // and month from the mapped model, so it shows the model's values rather than
                    // the raw JSON fields.
                    EventPregnancyModel model = json.mapToModel();
                    String text = new StringBuilder()
                            .append("pregnant: ").append(model.getPregnant()).append('\n')
                            .append("month: ").append(model.getMonth()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 3: {
                    EventChangeIdentificationJson json =
                            HerdMapper.gson.fromJson(value, EventChangeIdentificationJson.class);
                    // Identification change: the summary shows the identification carried in the
                    // payload.
                    String text = new StringBuilder()
                            .append("identification: ").append(json.getIdentification()).append('\n')
                            .toString();
                    EventChangeIdentificationModel model = json.mapToModel();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 4: {
                    EventDiseaseJson json = HerdMapper.gson.fromJson(value, EventDiseaseJson.class);
                    // Disease payload: the summary lists signs, then diagnoses, then drugs, each
                    // numbered from 1, with a blank line between sections. Two signs A and B and
                    // no diagnoses or drugs give "sign 1: A\nsign 2: B\n\n\n".
                    EventDiseaseModel model = json.mapToModel();
                    StringBuilder builder = new StringBuilder();
                    int signIndex = 0;
                    for (SignUiModel sign : model.getSigns()) {
                        signIndex++;
                        builder.append("sign ").append(signIndex).append(": ").append(sign.label).append('\n');
                    }
                    // The separator is written even when no signs were listed, so an empty section
                    // still leaves its blank line.
                    builder.append("\n");
                    int diagnoseIndex = 0;
                    for (DiseaseUiModel disease : model.getDiagnoses()) {
                        diagnoseIndex++;
                        builder.append("diagnose ").append(diagnoseIndex).append(": ").append(disease.label)
                                .append('\n');
                    }
                    builder.append("\n");
                    int drugIndex = 0;
                    // Each treatment pair holds the drug and its amount as a string. A pair with
                    // amount "2" and dose unit "ml" prints "drug 1: 2 ml of " followed by the drug
                    // label.
                    for (Pair<DrugUiModel, String> pair : model.getTreatments()) {
                        drugIndex++;
                        builder.append("drug ").append(drugIndex).append(": ").append(pair.getSecond()).append(' ')
                                .append(pair.getFirst().doseUnit).append(" of ").append(pair.getFirst().label)
                                .append('\n');
                    }
                    String text = builder.toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 5: {
                    EventDisposalJson json = HerdMapper.gson.fromJson(value, EventDisposalJson.class);
                    EventDisposalModel model = json.mapToModel();
                    // Disposal payload: the summary shows the label of the disposal type taken
                    // from the mapped model.
                    String text = new StringBuilder()
                            .append("type: ").append(model.getDisposalType().getLabel()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 6: {
                    EventInseminationJson json = HerdMapper.gson.fromJson(value, EventInseminationJson.class);
                    EventInseminationModel model = json.mapToModel();
                    // Insemination: bull id and batch id are read from the mapped model, one per
                    // line.
                    String text = new StringBuilder()
                            .append("bull id: ").append(model.getBullId()).append('\n')
                            .append("batch id: ").append(model.getBatchId()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 7: {
                    EventNaturalMatingJson json = HerdMapper.gson.fromJson(value, EventNaturalMatingJson.class);
                    EventNaturalMatingModel model = json.mapToModel();
                    // Natural mating: bull id, bull name and herd name are each written on their
                    // own line from the mapped model.
                    String text = new StringBuilder()
                            .append("bull id: ").append(model.getBullId()).append('\n')
                            .append("bull name: ").append(model.getBullName()).append('\n')
                            .append("herd name: ").append(model.getHerdName()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 8: {
                    EventOestrusJson json = HerdMapper.gson.fromJson(value, EventOestrusJson.class);
                    EventOestrusModel model = json.mapToModel();
                    // Oestrus: the payload is still parsed and mapped so the content carries its
                    // model, but the summary text uses only the entity's date.
                    String text = new StringBuilder()
                            .append("date: ").append(eventDate).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 9: {
                    EventProcedureJson json = HerdMapper.gson.fromJson(value, EventProcedureJson.class);
                    EventProcedureModel model = json.mapToModel();
                    // Procedure: the summary shows the procedure name from the mapped model.
                    String text = new StringBuilder()
                            .append("procedure name: ").append(model.getProcedureName()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 10: {
                    EventVaccinationJson json = HerdMapper.gson.fromJson(value, EventVaccinationJson.class);
                    EventVaccinationModel model = json.mapToModel();
                    // Vaccination: program name and vaccine date come from the mapped model.
                    String text = new StringBuilder()
                            .append("vaccination program: ").append(model.getProgramName()).append('\n')
                            .append("vaccine date: ").append(model.getVaccineDate()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 11: {
                    EventProstaglandinJson json = HerdMapper.gson.fromJson(value, EventProstaglandinJson.class);
                    EventProstaglandinModel model = json.mapToModel();
                    // Prostaglandin: the summary shows only the inject date.
                    String text = new StringBuilder()
                            .append("inject date: ").append(model.getInjectDate()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 12: {
                    EventSapihJson json = HerdMapper.gson.fromJson(value, EventSapihJson.class);
                    EventSapihModel model = json.mapToModel();
                    // Sapih: the summary shows only the sapih date from the mapped model.
                    String text = new StringBuilder()
                            .append("sapih date: ").append(model.getSapihDate()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 13: {
                    EventSellJson json = HerdMapper.gson.fromJson(value, EventSellJson.class);
                    EventSellModel model = json.mapToModel();
                    // Sell: the summary shows only the buyer name.
                    String text = new StringBuilder()
                            .append("buyer name: ").append(model.getBuyerName()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 14: {
                    EventSizeJson json = HerdMapper.gson.fromJson(value, EventSizeJson.class);
                    EventSizeModel model = json.mapToModel();
                    // Size payload: chest size, gumba height and body length are each followed by
                    // a fixed " cm" unit. A chest size of 150 prints "chest size: 150 cm".
                    String text = new StringBuilder()
                            .append("chest size: ").append(model.getChestSize()).append(" cm\n")
                            .append("gumba height: ").append(model.getGumbaHeight()).append(" cm\n")
                            .append("body  length: ").append(model.getBodyLength()).append(" cm\n")
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 15: {
                    EventTreatmentJson json = HerdMapper.gson.fromJson(value, EventTreatmentJson.class);
                    EventTreatmentModel model = json.mapToModel();
                    // Treatment: uses the same numbered drug lines as the disease case but has no
                    // sign or diagnosis sections, so an empty treatment list yields an empty
                    // summary.
                    StringBuilder builder = new StringBuilder();
                    int drugIndex = 0;
                    for (Pair<DrugUiModel, String> pair : model.getTreatments()) {
                        drugIndex++;
                        builder.append("drug ").append(drugIndex).append(": ").append(pair.getSecond()).append(' ')
                                .append(pair.getFirst().doseUnit).append(" of ").append(pair.getFirst().label)
                                .append('\n');
                    }
                    String text = builder.toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 16: {
                    EventWeightJson json = HerdMapper.gson.fromJson(value, EventWeightJson.class);
                    EventWeightModel model = json.mapToModel();
                    // Weight: value and scale are printed as the mapped model holds them, with no
                    // unit added.
                    String text = new StringBuilder()
                            .append("value: ").append(model.getValue()).append('\n')
                            .append("scale: ").append(model.getScale()).append('\n')
                            .toString();
                    content = new EventContentUiModel(text, json.getAnimalId(), model);
                    break;
                }
                case 17: {
                    // Animal registration: the JSON object is not kept, only its mapped model.
                    // Species, sex and age are shown by their labels, and the breed line is
                    // written only when a breed is present.
                    RegisterAnimalModel model = HerdMapper.gson.fromJson(value, RegisterAnimalJson.class).mapToModel();
                    StringBuilder builder = new StringBuilder();
                    builder.append("owner id: ").append(model.getOwnerId()).append('\n');
                    builder.append("identification: ").append(model.getIdentification()).append('\n');
                    builder.append("species: ").append(model.getSpecies().label).append('\n');
                    if (model.getBreed() != null) {
                        builder.append("breed: ").append(model.getBreed().label).append('\n');
                    }
                    builder.append("sex: ").append(model.getSexType().label).append('\n');
                    // The age line prints the age label, a space and its value, then a space
                    // before the newline; a label L with value 3 gives "age: L 3 \n".
                    builder.append("age: ").append(model.getAge().label).append(' ').append(model.getAge().value)
                            .append(" \n");
                    String text = builder.toString();
                    // The animal id slot is null for registrations, while the update case below
                    // reads it from the model.
                    content = new EventContentUiModel(text, null, model);
                    break;
                }
                case 18: {
                    UpdateAnimalModel model = HerdMapper.gson.fromJson(value, UpdateAnimalJson.class).mapToModel();
                    // Animal update: only the identification line is always written. Species, sex
                    // and age lines appear only when the model holds them, so an update that
                    // carries only an identification yields a one-line summary.
                    StringBuilder builder = new StringBuilder();
                    builder.append("identification: ").append((Object) model.getIdentification()).append('\n');
                    if (model.getSpecies() != null) {
                        builder.append("species: ").append(model.getSpecies().label).append('\n');
                    }
                    if (model.getSexType() != null) {
                        builder.append("sex: ").append(model.getSexType().label).append('\n');
                    }
                    if (model.getAge() != null) {
                        builder.append("age: ").append(model.getAge().label).append(' ').append(model.getAge().value)
                                .append(" \n");
                    }
                    String text = builder.toString();
                    // The animal id comes from the mapped model here, not from the JSON object as
                    // in the event cases above.
                    content = new EventContentUiModel(text, model.getAnimalId(), model);
                    break;
                }
                case 19:
                case 20:
                    // herd register and herd update share the same content
                    content = HerdMapper.parseHerd(value);
                    break;
                case 21:
                    // This ordinal is rejected with a DefaultErrorException instead of being
                    // turned into content.
                    throw new DefaultErrorException(null, 1);
                default:
                    // Reached only for an ordinal the switch has no case for, that is, any value
                    // other than 0 to 21.
                    throw new NoWhenBranchMatchedException();
            }
            // The label and date come from the entity itself, not from the parsed payload.
            return new EventUiModel(id, label, date, content, eventType);
        } catch (Throwable thrown) {
            // Every throwable from parsing or mapping is handed to rethrow, which throws the same
            // object again, so callers see the original exception. The outer throw is never
            // reached and only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Any herd id type other than "mobile" is treated as AnyNumber, so a missing type becomes
     * AnyNumber.
     */
    public static final HerdUiModel toHerd(HerdEntity entity) {
        String id = entity.getId();
        String name = entity.getName();
        // The location pairs the entity's separate location id and location label fields.
        LocationUiModel location = new LocationUiModel(entity.getLocationId(), entity.getLocationLabel());
        String idType = entity.getIdType();
        if (idType == null) {
            idType = "";
        }
        // toHerd never produces PhoneType.Unknown; only Phone and AnyNumber can come out of this
        // comparison.
        PhoneType phoneType = PhoneType.Phone.code.equals(idType) ? PhoneType.Phone : PhoneType.AnyNumber;
        HerdIdentityUiModel identity = new HerdIdentityUiModel(phoneType, entity.getIdNumber());
        String email = entity.getEmail();
        String animalQty = entity.getAnimalQty();
        String nik = entity.getNik();
        String nationalCode = entity.getNationalCode();
        String address = entity.getAddress();
        // National code and address are turned from null into empty strings; email, animal
        // quantity and nik pass through as they are.
        return new HerdUiModel(
                id,
                name,
                location,
                identity,
                email,
                animalQty,
                nik,
                nationalCode != null ? nationalCode : "",
                address == null ? "" : address
        );
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time, and the throwable received,
        // checked or not, leaves this method unchanged.
        throw (T) thrown;
    }
}
