/*
 * Pairs a PhoneType with a number string as an immutable value whose equals, hashCode and toString
 * use both fields.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import i.d.a.j.e.codes.PhoneType;
import kotlin.jvm.internal.Intrinsics;

public final class HerdIdentityUiModel {
    @NonNull
    public final PhoneType type;
    @NonNull
    public final String number;

    public HerdIdentityUiModel(@NonNull PhoneType type,
                               @NonNull String number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HerdIdentityUiModel)) return false;

        HerdIdentityUiModel herdIdentityUiModel = (HerdIdentityUiModel) o;

        // The type is matched by reference identity, then the number by null-tolerant equality.
        if (this.type != herdIdentityUiModel.type) return false;
        return Intrinsics.areEqual(this.number, herdIdentityUiModel.number);
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 times the type hash plus the number hash; both fields must be
        // non-null here or the call throws.
        int result = this.type.hashCode();
        result = 31 * result + this.number.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "HerdIdentityUiModel(" +
                "type=" + type +
                ", number=" + number +
                ')';
    }
}
