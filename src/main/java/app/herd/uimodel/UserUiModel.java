/*
 * Holds a user's name, email, phone and language strings as an immutable value; equals, hashCode
 * and toString all cover the four fields in the same order.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class UserUiModel {
    @NonNull
    public final String name;

    @NonNull
    public final String email;

    @NonNull
    public final String phone;

    @NonNull
    public final String lang;

    public UserUiModel(@NonNull String name,
                       @NonNull String email,
                       @NonNull String phone,
                       @NonNull String lang) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.lang = lang;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserUiModel)) return false;

        UserUiModel userUiModel = (UserUiModel) o;

        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.name, userUiModel.name)) return false;
        if (!Intrinsics.areEqual(this.email, userUiModel.email)) return false;
        if (!Intrinsics.areEqual(this.phone, userUiModel.phone)) return false;
        return Intrinsics.areEqual(this.lang, userUiModel.lang);
    }

    @Override
    public int hashCode() {
        // Starts from the name hash, then for each of email, phone and lang multiplies by 31 and
        // adds that field's hash; every field must be non-null.
        int result = this.name.hashCode();
        result = 31 * result + this.email.hashCode();
        result = 31 * result + this.phone.hashCode();
        result = 31 * result + this.lang.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UserUiModel(" +
                "name=" + name +
                ", email=" + email +
                ", phone=" + phone +
                ", lang=" + lang +
                ')';
    }
}
