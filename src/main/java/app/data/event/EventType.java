/*
 * Lists the kinds of animal and herd events, each paired with a fixed string code; the codes do
 * not follow declaration order, for example Abortion carries 20, VaccinationProgram 21 and Birth
 * 1.
 */
package app.data.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EventType {
    Abortion("20"),
    Birth("1"),
    Pregnant("2"),
    ChangeIdentification("3"),
    Disease("4"),
    Disposal("5"),
    Insemination("6"),
    Mating("7"),
    Oestrus("8"),
    Procedure("9"),
    VaccinationProgram("21"),
    Prostaglandin("10"),
    Sapih("11"),
    Sell("12"),
    Size("13"),
    Treatment("14"),
    Weight("15"),
    RegisterAnimal("16"),
    UpdateAnimal("17"),
    RegisterHerd("18"),
    UpdateHerd("19"),
    Unknown(""),
    ;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Code for this constant, set once by the constructor and never changed.
     */
    public final String code;

    EventType(String code) {
        this.code = code;
    }

}
