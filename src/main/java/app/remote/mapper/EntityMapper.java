/*
 * Converts remote Herd and Animal models into local database entities and turns several missing
 * optional strings into "" so those entity columns receive text. The two function classes in this
 * package delegate to or mirror these conversions for list mapping.
 */
package app.remote.mapper;

import com.elteren.aim.data.local.entity.AnimalEntity;
import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.remote.model.Animal;
import com.elteren.aim.data.remote.model.Herd;
import com.elteren.aim.data.remote.model.HerdLocation;

import app.herd.uimodel.AnimalAgeModel;
import app.herd.uimodel.AnimalSex;

public final class EntityMapper {
    /**
     * The methods are static, so calls made through INSTANCE reach the same code as calls made on
     * the class.
     */
    public static final EntityMapper INSTANCE = new EntityMapper();

    /**
     * Both location columns come from the first entry of the herd's location list; an empty list,
     * or a null id or name, yields "".
     */
    public static HerdEntity herdToEntity(Herd herd, Integer groupId) {
        // firstOrNull returns null for an empty list, which the null checks on the next line turn
        // into "".
        HerdLocation idLocation = kotlin.collections.CollectionsKt.firstOrNull(herd.getLocation());
        String locationId = idLocation != null && idLocation.getId() != null ? idLocation.getId() : "";
        HerdLocation nameLocation = kotlin.collections.CollectionsKt.firstOrNull(herd.getLocation());
        String locationName = nameLocation != null && nameLocation.getName() != null ? nameLocation.getName() : "";
        String nik = herd.getNik();
        String animalQty = herd.getAnimalQty();
        return new HerdEntity(
                herd.getId(),
                herd.getName(),
                locationId,
                locationName,
                herd.getPhoneType(),
                herd.getPhone(),
                nik != null ? nik : "",
                herd.getEmail(),
                animalQty != null ? animalQty : "",
                herd.getAllowEdit(),
                groupId,
                herd.getNationalCode(),
                herd.getAddress());
    }

    /**
     * herdId is supplied by the caller rather than read from the Animal, which links the stored
     * row to that herd.
     */
    public static AnimalEntity animalToEntity(Animal animal, String herdId) {
        AnimalAgeModel age = AnimalAgeModel.parse(animal.getAge());
        String sexValue = animal.getSex();
        // English and Indonesian ("betina", "jantan") labels are accepted
        AnimalSex sex;
        // Matching ignores case, so "Betina" maps to Female and "JANTAN" maps to Male; any other
        // text, including "", falls through to NotAvailable.
        if (sexValue.equalsIgnoreCase("female") || sexValue.equalsIgnoreCase("betina")) {
            sex = AnimalSex.Female;
        } else if (sexValue.equalsIgnoreCase("male") || sexValue.equalsIgnoreCase("jantan")) {
            sex = AnimalSex.Male;
        } else {
            sex = AnimalSex.NotAvailable;
        }
        // A null result from parse, or a null part of it, becomes "" for each age column.
        String ageUnit = age != null && age.unit != null ? age.unit : "";
        String ageUnitText = age != null && age.label != null ? age.label : "";
        String ageLabel = age != null && age.value != null ? age.value : "";
        String nationalCode = animal.getNationalCode();
        // Columns age, age_unit, age_value take the age text, its unit code and its number text.
        return new AnimalEntity(
                animal.getId(),
                animal.getIdentification(),
                animal.getSpecies(),
                sex.code,
                ageUnitText,
                ageUnit,
                ageLabel,
                animal.getBirthDate(),
                herdId,
                nationalCode != null ? nationalCode : "",
                animal.getImages().getSmall(),
                animal.getAllowEdit());
    }
}
