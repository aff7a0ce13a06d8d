/*
 * Immutable drug entry with an id, a label and a dose unit, listed by its label and sent between
 * Android components as a Parcelable. writeToParcel writes id, label and doseUnit in that order,
 * and the nested creator reads them back in the same order; reordering either side swaps fields on
 * the receiving end. equals and hashCode use all three fields.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ListItem;

import i.a.a.a.a;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrugUiModel implements ListItem, Parcelable {
    public static final DrugCreator CREATOR = new DrugCreator(null);
    public final String id;

    public final String label;

    /**
     * This field is carried along and compared but is not part of displayText, so two drugs that
     * differ only in unit show the same text.
     */
    public final String doseUnit;

    public static final class DrugCreator implements Parcelable.Creator {
        public DrugCreator(DefaultConstructorMarker eVar) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null read turns into the text "null" through String.valueOf, so the constructor's
            // checks never throw here.
            return new DrugUiModel(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()));
        }

        @Override
        public Object[] newArray(int i2) {
            return new DrugUiModel[i2];
        }
    }

    public DrugUiModel(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "label");
        Intrinsics.checkNotNullParameter(str3, "doseUnit");
        this.id = str;
        this.label = str2;
        this.doseUnit = str3;
    }

    @Override
    public String displayText() {
        return this.label;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrugUiModel)) {
            return false;
        }
        DrugUiModel drugUiModel = (DrugUiModel) obj;
        if (Intrinsics.areEqual(this.id, drugUiModel.id) && Intrinsics.areEqual(this.label, drugUiModel.label) && Intrinsics.areEqual(this.doseUnit, drugUiModel.doseUnit)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.doseUnit.hashCode() + a.x(this.label, this.id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("DrugUiModel(id=");
        n2.append(this.id);
        n2.append(", label=");
        n2.append(this.label);
        n2.append(", doseUnit=");
        return a.j(n2, this.doseUnit, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.label);
        // This must stay the third write so that it matches the third read in createFromParcel.
        parcel.writeString(this.doseUnit);
    }
}
