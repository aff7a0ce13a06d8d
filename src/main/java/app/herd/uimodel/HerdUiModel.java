/*
 * Holds a herd's display data as nine immutable fields, two of them nested models for location and
 * phone identity, and supplies the text a list row shows. Equality and hashing cover every field
 * and delegate to the nested models' own equals and hashCode. So a change in only the location
 * label or only the phone number makes two herds differ.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import app.base.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class HerdUiModel implements ListItem {

    @NonNull
    public final String id;

    @NonNull
    public final String name;

    @NonNull
    public final LocationUiModel location;

    @NonNull
    public final HerdIdentityUiModel identity;

    @NonNull
    public final String email;

    /**
     * The quantity is stored as text, not a number, so it is compared and hashed as a string.
     */
    @NonNull
    public final String animalQty;

    @NonNull
    public final String nik;

    @NonNull
    public final String nationalCode;

    @NonNull
    public final String address;

    public HerdUiModel(@NonNull String id,
                       @NonNull String name,
                       @NonNull LocationUiModel location,
                       @NonNull HerdIdentityUiModel identity,
                       @NonNull String email,
                       @NonNull String animalQty,
                       @NonNull String nik,
                       @NonNull String nationalCode,
                       @NonNull String address) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.identity = identity;
        this.email = email;
        this.animalQty = animalQty;
        this.nik = nik;
        this.nationalCode = nationalCode;
        this.address = address;
    }

    @NonNull
    @Override
    public String displayText() {
        // The text is the name, then a space and a line break, then the location label: name
        // "North" with label "Hill" yields "North \nHill".
        return this.name + " \n" + this.location.label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HerdUiModel)) return false;

        HerdUiModel herdUiModel = (HerdUiModel) o;

        // Fields are checked in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.id, herdUiModel.id)) return false;
        if (!Intrinsics.areEqual(this.name, herdUiModel.name)) return false;
        if (!Intrinsics.areEqual(this.location, herdUiModel.location)) return false;
        if (!Intrinsics.areEqual(this.identity, herdUiModel.identity)) return false;
        if (!Intrinsics.areEqual(this.email, herdUiModel.email)) return false;
        if (!Intrinsics.areEqual(this.animalQty, herdUiModel.animalQty)) return false;
        if (!Intrinsics.areEqual(this.nik, herdUiModel.nik)) return false;
        if (!Intrinsics.areEqual(this.nationalCode, herdUiModel.nationalCode)) return false;
        return Intrinsics.areEqual(this.address, herdUiModel.address);
    }

    @Override
    public int hashCode() {
        // Folds the nine field hashes in the same order as equals, multiplying the running value
        // by 31 before each addition, so equal herds hash alike. The nested models contribute
        // their own hashCode results.
        int result = this.id.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.location.hashCode();
        result = 31 * result + this.identity.hashCode();
        result = 31 * result + this.email.hashCode();
        result = 31 * result + this.animalQty.hashCode();
        result = 31 * result + this.nik.hashCode();
        result = 31 * result + this.nationalCode.hashCode();
        result = 31 * result + this.address.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "HerdUiModel(" +
                "id=" + id +
                ", name=" + name +
                ", location=" + location +
                ", identity=" + identity +
                ", email=" + email +
                ", animalQty=" + animalQty +
                ", nik=" + nik +
                ", nationalCode=" + nationalCode +
                ", address=" + address +
                ')';
    }
}
