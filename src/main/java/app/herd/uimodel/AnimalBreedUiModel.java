/*
 * Immutable breed entry tied to a species id, shown in lists by its label and passed between
 * Android components as a Parcelable. writeToParcel writes id, label and speciesId in that order,
 * and the nested creator reads them back in the same order to rebuild an equal instance, so both
 * sides must change together. equals and hashCode draw on all three fields.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ListItem;

import i.a.a.a.a;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalBreedUiModel implements ListItem, Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when rebuilding an instance from a
     * Parcel; the constructor argument is ignored.
     */
    public static final AnimalBreedCreator CREATOR = new AnimalBreedCreator(null);
    public final String id;

    public final String label;

    public final String speciesId;

    public static final class AnimalBreedCreator implements Parcelable.Creator {
        public AnimalBreedCreator(DefaultConstructorMarker eVar) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order id, label, speciesId. String.valueOf turns a null read
            // into the text "null", so the constructor's null checks never throw here.
            return new AnimalBreedUiModel(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int i2) {
            return new AnimalBreedUiModel[i2];
        }
    }

    public AnimalBreedUiModel(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "label");
        Intrinsics.checkNotNullParameter(str3, "speciesId");
        this.id = str;
        this.label = str2;
        this.speciesId = str3;
    }

    @Override
    public String displayText() {
        // Only the label is shown, so two breeds with the same label under different species look
        // alike in a list.
        return this.label;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimalBreedUiModel)) {
            return false;
        }
        AnimalBreedUiModel animalBreedUiModel = (AnimalBreedUiModel) obj;
        if (Intrinsics.areEqual(this.id, animalBreedUiModel.id) && Intrinsics.areEqual(this.label, animalBreedUiModel.label) && Intrinsics.areEqual(this.speciesId, animalBreedUiModel.speciesId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.speciesId.hashCode() + a.x(this.label, this.id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("AnimalBreedUiModel(id=");
        n2.append(this.id);
        n2.append(", label=");
        n2.append(this.label);
        n2.append(", speciesId=");
        return a.j(n2, this.speciesId, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        parcel.writeString(this.speciesId);
    }
}
