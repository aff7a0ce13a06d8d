/*
 * Carries a location's id and label as a list item that can also be passed through an Android
 * Parcel. writeToParcel writes the id and then the label, and the nested creator reads them back
 * in that same order to rebuild an equal instance.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.base.ListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUiModel implements ListItem, Parcelable {

    @NonNull
    public final String id;

    @NonNull
    public final String label;

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR; its
     * marker argument is ignored.
     */
    @NonNull
    public static final LocationUiModelCreator CREATOR = new LocationUiModelCreator(null);
    public LocationUiModel(@NonNull String id, @NonNull String label) {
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
        // The write order must match the read order in createFromParcel, or id and label swap on
        // the way back.
        parcel.writeString(this.id);
        parcel.writeString(this.label);
    }

    public static final class LocationUiModelCreator implements Creator {
        public LocationUiModelCreator(DefaultConstructorMarker marker) {}

        @NotNull
        public LocationUiModel createFromParcel(@NonNull Parcel parcel) {
            // String.valueOf turns a null read into the text "null", so the non-null fields always
            // hold a string.
            String id = String.valueOf(parcel.readString());
            String label = String.valueOf(parcel.readString());

            return new LocationUiModel(id, label);
        }

        @NotNull
        public LocationUiModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new LocationUiModel[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationUiModel)) return false;

        LocationUiModel locationUiModel = (LocationUiModel) o;

        if (!Intrinsics.areEqual(this.id, locationUiModel.id)) return false;
        return Intrinsics.areEqual(this.label, locationUiModel.label);
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LocationUiModel(" +
                "id=" + id +
                ", label=" + label +
                ')';
    }
}
