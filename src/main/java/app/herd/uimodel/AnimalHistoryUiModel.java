/*
 * Pairs a history title with its list of event entries; two histories are equal when the titles
 * match and the lists are equal element by element, in order.
 */
package app.herd.uimodel;

import java.util.List;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalHistoryUiModel {

    public String title;

    public final List<AnimalEventHistoryUiModel> events;

    public AnimalHistoryUiModel(String str, List<AnimalEventHistoryUiModel> list) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "events");
        this.title = str;
        // The list reference is stored as given, without a copy, so later changes to the caller's
        // list show up in equals, hashCode and toString.
        this.events = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimalHistoryUiModel)) {
            return false;
        }
        AnimalHistoryUiModel animalHistoryUiModel = (AnimalHistoryUiModel) obj;
        if (Intrinsics.areEqual(this.title, animalHistoryUiModel.title) && Intrinsics.areEqual(this.events, animalHistoryUiModel.events)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: title "a" (hash 97) and an empty list (hash 1) give 1 + 97*31 = 3008.
        return this.events.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("AnimalHistoryUiModel(title=");
        n2.append(this.title);
        n2.append(", events=");
        n2.append(this.events);
        n2.append(')');
        return n2.toString();
    }
}
