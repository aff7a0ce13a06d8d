/*
 * Carries a procedure's id and label as a parcelable list item. It rebuilds itself through a
 * constructor that takes a Parcel, which the nested creator calls. writeToParcel and that
 * constructor must agree on the field order.
 */
package app.herd.uimodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.base.ListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcedureUiModel implements ListItem, Parcelable {
    @NonNull
    public final String id;

    @NonNull
    public final String label;

    /**
     * The platform looks up this static field by the name CREATOR to unparcel instances; the
     * marker argument is unused.
     */
    @NonNull
    public static final ProcedureUiModelCreator CREATOR = new ProcedureUiModelCreator(null);
    public ProcedureUiModel(@NonNull String id, @NonNull String label) {
        this.id = id;
        this.label = label;
    }

    @NonNull
    @Override
    public String displayText() {
        return this.label;
    }

    /**
     * Reads the id and then the label, the order in which writeToParcel writes them;
     * String.valueOf turns a null read into the text "null", keeping both fields non-null.
     */
    public ProcedureUiModel(@NotNull Parcel parcel) {
        String id = String.valueOf(parcel.readString());
        String label = String.valueOf(parcel.readString());

        this.id = id;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.label);
    }

    public static final class ProcedureUiModelCreator implements Creator {
        public ProcedureUiModelCreator(DefaultConstructorMarker marker) {}

        @NotNull
        public ProcedureUiModel createFromParcel(@NonNull Parcel parcel) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new ProcedureUiModel(parcel);
        }

        @NotNull
        public ProcedureUiModel[] newArray(int size) {
            return new ProcedureUiModel[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcedureUiModel)) return false;

        ProcedureUiModel procedureUiModel = (ProcedureUiModel) o;

        if (!Intrinsics.areEqual(this.id, procedureUiModel.id)) return false;
        return Intrinsics.areEqual(this.label, procedureUiModel.label);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the id hash plus the label hash, matching the two fields equals
        // compares.
        int result = this.id.hashCode();
        result = 31 * result + this.label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ProcedureUiModel(" +
                "id=" + id +
                ", label=" + label +
                ')';
    }
}
