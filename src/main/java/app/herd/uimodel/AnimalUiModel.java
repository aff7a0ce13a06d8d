/*
 * Immutable list row for one animal. It holds the animal's ids, species, sex, age model, birth
 * date, image URL, national code and owning herd id, all required non-null at construction.
 * displayText builds the row label from the identification, id and sex. equals compares all nine
 * fields one by one, and hashCode draws on the same nine.
 */
package app.herd.uimodel;

import app.base.ListItem;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalUiModel implements ListItem {

    public final String id;

    public final String identification;

    public final String species;

    /**
     * equals compares this by identity, which is enough because each enum constant exists only
     * once.
     */
    public final AnimalSex sexType;

    public final AnimalAgeModel age;

    public final String dateBirth;

    public final String imageUrl;

    public final String nationalCode;

    public final String herdId;

    public AnimalUiModel(String str, String str2, String str3, AnimalSex animalSex, AnimalAgeModel animalAgeModel, String str4, String str5, String str6, String str7) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "identification");
        Intrinsics.checkNotNullParameter(str3, "species");
        Intrinsics.checkNotNullParameter(animalSex, "sexType");
        Intrinsics.checkNotNullParameter(animalAgeModel, "age");
        Intrinsics.checkNotNullParameter(str4, "dateBirth");
        Intrinsics.checkNotNullParameter(str5, "imageUrl");
        Intrinsics.checkNotNullParameter(str6, "nationalCode");
        Intrinsics.checkNotNullParameter(str7, "herdId");
        this.id = str;
        this.identification = str2;
        this.species = str3;
        this.sexType = animalSex;
        this.age = animalAgeModel;
        this.dateBirth = str4;
        this.imageUrl = str5;
        this.nationalCode = str6;
        this.herdId = str7;
    }

    @Override
    public String displayText() {
        // The sex part uses the enum's default toString, which gives the constant name rather than
        // its label: identification "A12", id "7" and Female give "A12 (7), Female".
        return this.identification + " (" + this.id + "), " + this.sexType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimalUiModel)) {
            return false;
        }
        AnimalUiModel animalUiModel = (AnimalUiModel) obj;
        // Checks run in field order and return false at the first mismatch, so later fields are
        // not compared.
        if (!Intrinsics.areEqual(this.id, animalUiModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identification, animalUiModel.identification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.species, animalUiModel.species)) {
            return false;
        }
        if (this.sexType != animalUiModel.sexType) {
            return false;
        }
        // Delegates to AnimalAgeModel's own equals, so whether two ages match is decided by that
        // class.
        if (!Intrinsics.areEqual(this.age, animalUiModel.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateBirth, animalUiModel.dateBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, animalUiModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalCode, animalUiModel.nationalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.herdId, animalUiModel.herdId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields from id through herdId in the order equals checks them. sexType adds
        // the enum's identity-based hash, so the result can differ between process runs and should
        // not be stored.
        return this.herdId.hashCode() + a.x(this.nationalCode, a.x(this.imageUrl, a.x(this.dateBirth, (this.age.hashCode() + ((this.sexType.hashCode() + a.x(this.species, a.x(this.identification, this.id.hashCode() * 31, 31), 31)) * 31)) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order; age is printed through its own toString.
        StringBuilder n2 = a.n("AnimalUiModel(id=");
        n2.append(this.id);
        n2.append(", identification=");
        n2.append(this.identification);
        n2.append(", species=");
        n2.append(this.species);
        n2.append(", sexType=");
        n2.append(this.sexType);
        n2.append(", age=");
        n2.append(this.age);
        n2.append(", dateBirth=");
        n2.append(this.dateBirth);
        n2.append(", imageUrl=");
        n2.append(this.imageUrl);
        n2.append(", nationalCode=");
        n2.append(this.nationalCode);
        n2.append(", herdId=");
        return a.j(n2, this.herdId, ')');
    }
}
