/*
 * Kinds of herd identity number, each holding the string code it is stored under.
 * EntityMapper.toHerd compares a stored id type against Phone's code.
 */
package i.d.a.j.e.codes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PhoneType {

    Phone("mobile"),
    AnyNumber("freeno"),
    Unknown("");

    public static final Companion Companion = new Companion(null);
    public final String code;

    PhoneType(String code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
