package i.d.a.j.e.codes;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each measure carries both a letter code and a numeric id as strings; both are fixed per constant
 * and set only here.
 */
public enum MeasureType {

    GirthType("BJK", "13"),
    VisualEstimate("BPV", "14"),
    ConditionScore("BPK", "15"),
    Weight("BR", "4");

    public static final Companion Companion = new Companion(null);
    public final String code;
    public final String id;
    /** The unit shown next to the entered value. */
    public final String unit;

    MeasureType(String code, String id) {
        this.code = code;
        this.id = id;
        // Girth is in cm and the condition score has no unit; the other two are in kg.
        this.unit = code.equals("BJK") ? "cm" : code.equals("BPK") ? "" : "kg";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
