/*
 * Immutable species entry with an id and a display label, listed by its label and carried between
 * Android components as a Parcelable. writeToParcel writes id then label, and the nested creator
 * reads them in that same order, so the two must stay in step. equals and hashCode use both
 * fields.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ListItem;

import i.a.a.a.a;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalSpeciesUiModel implements ListItem, Parcelable {
    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final AnimalSpeciesCreator CREATOR = new AnimalSpeciesCreator(null);
    public final String id;

    public final String label;

    public static final class AnimalSpeciesCreator implements Parcelable.Creator {
        public AnimalSpeciesCreator(DefaultConstructorMarker eVar) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null read becomes the text "null" through String.valueOf, which keeps the
            // constructor's null checks from throwing.
            return new AnimalSpeciesUiModel(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int i2) {
            return new AnimalSpeciesUiModel[i2];
        }
    }

    public AnimalSpeciesUiModel(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "label");
        this.id = str;
        this.label = str2;
    }

    @Override
    public String displayText() {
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
        if (!(obj instanceof AnimalSpeciesUiModel)) {
            return false;
        }
        AnimalSpeciesUiModel animalSpeciesUiModel = (AnimalSpeciesUiModel) obj;
        if (Intrinsics.areEqual(this.id, animalSpeciesUiModel.id) && Intrinsics.areEqual(this.label, animalSpeciesUiModel.label)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) and label "b" (hash 98) give 98 + 97*31 = 3105; the int
        // arithmetic wraps on overflow without error.
        return this.label.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("AnimalSpeciesUiModel(id=");
        n2.append(this.id);
        n2.append(", label=");
        return a.j(n2, this.label, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.label);
    }
}
