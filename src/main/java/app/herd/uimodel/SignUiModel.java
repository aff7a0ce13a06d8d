/*
 * Carries a sign's id and label as a list item that can cross an Android Parcel. displayText shows
 * only the label, while equality and hashing use both fields, so two signs with the same label but
 * different ids are distinct.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.base.ListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignUiModel implements ListItem, Parcelable {

    @NonNull
    public final String id;

    @NonNull
    public final String label;

    /**
     * The Parcelable contract needs this public static CREATOR; the constructor's marker argument
     * is ignored.
     */
    @NonNull
    public static final SignUiModelCreator CREATOR = new SignUiModelCreator(null);
    public SignUiModel(@NonNull String id, @NonNull String label) {
        this.id = id;
        this.label = label;
    }

    @NonNull
    @Override
    public String displayText() {
        return this.label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The id is written before the label, and createFromParcel must read them in the same
        // order.
        parcel.writeString(this.id);
        parcel.writeString(this.label);
    }

    public static final class SignUiModelCreator implements Creator {
        public SignUiModelCreator(DefaultConstructorMarker marker) {}

        @NotNull
        public SignUiModel createFromParcel(@NonNull Parcel parcel) {
            // String.valueOf maps a null read to the text "null", so the constructor never
            // receives null.
            String id = String.valueOf(parcel.readString());
            String label = String.valueOf(parcel.readString());

            return new SignUiModel(id, label);
        }

        @NotNull
        public SignUiModel[] newArray(int size) {
            // Slots of the new array start as null.
            return new SignUiModel[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignUiModel)) return false;

        SignUiModel signUiModel = (SignUiModel) o;

        if (!Intrinsics.areEqual(this.id, signUiModel.id)) return false;
        return Intrinsics.areEqual(this.label, signUiModel.label);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the id hash plus the label hash, wrapping on int overflow.
        int result = this.id.hashCode();
        result = 31 * result + this.label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SignUiModel(" +
                "id=" + id +
                ", label=" + label +
                ')';
    }
}
