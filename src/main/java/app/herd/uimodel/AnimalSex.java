/*
 * Fixed set of three animal sexes, each carrying a display label and a one-character code string.
 */
package app.herd.uimodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AnimalSex {
    Male("Jantan", "1"),
    Female("Betina", "2"),
    NotAvailable("Tidak diketahui", "3");
    public static final AnimalSexCompanion Companion = new AnimalSexCompanion(null);
    public final String code;
    public final String label;

    public static final class AnimalSexCompanion {
        public AnimalSexCompanion(DefaultConstructorMarker eVar) {
        }
    }

    /**
     * The first argument becomes label and the second becomes code, the reverse of the field order
     * above.
     */
    AnimalSex(String str, String str2) {
        this.label = str;
        this.code = str2;
    }
}
