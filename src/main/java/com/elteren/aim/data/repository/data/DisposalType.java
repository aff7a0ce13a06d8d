/*
 * Fixed set of disposal reasons, each pairing a numeric string code with a display label, plus a
 * lookup that turns a stored code back into a constant and never returns null.
 */
package com.elteren.aim.data.repository.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DisposalType {
    /**
     * Codes run from "1" to "6" in declaration order, and each label equals its constant name.
     */
    Dead("1",     "Dead"),
    Stolen("2",   "Stolen"),
    Slaughtered("3", "Slaughtered"),
    Sell("4",     "Sell"),
    Reject("5",   "Reject"),
    MovedOwner("6", "MovedOwner");

    public static final Companion Companion = new Companion(null);

    private final String value;
    private final String label;

    private DisposalType(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    /** Kotlin reads the companion's lookup here: it takes DisposalType.Companion for the class. */
    public static DisposalType getByValue(String value) {
        return Companion.getByValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field passes null here; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Looks up a type by its value; unknown values map to Dead. */
        public final DisposalType getByValue(String value) {
            Object found;
            Intrinsics.checkNotNullParameter(value, "value");
            DisposalType[] values = DisposalType.values();
            int i = 0;
            while (true) {
                // The bound 6 matches the number of constants, so every one is compared; e.g. "3"
                // stops at index 2 with Slaughtered, while "9" runs out and leaves found null.
                if (i >= 6) {
                    found = null;
                    break;
                }
                found = values[i];
                if (Intrinsics.areEqual(((DisposalType) found).getValue(), value)) {
                    break;
                }
                i++;
            }
            DisposalType disposalType = (DisposalType) found;
            return disposalType == null ? DisposalType.Dead : disposalType;
        }
    }
}
