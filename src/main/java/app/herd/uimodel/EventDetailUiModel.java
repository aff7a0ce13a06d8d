/*
 * Immutable set of five display strings for one event: type, date, reporter, data and detail text,
 * each rejected with an exception if null. equals requires all five to match, hashCode draws on
 * the same five in declaration order, and toString lists them in that order.
 */
package app.herd.uimodel;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class EventDetailUiModel {
    public final String type;
    /**
     * The date is held as text with no parsing or format check here, so equality compares dates as
     * strings.
     */
    public final String date;
    public final String reportedBy;
    public final String data;
    public final String detail;

    public EventDetailUiModel(String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(str2, "date");
        Intrinsics.checkNotNullParameter(str3, "reportedBy");
        Intrinsics.checkNotNullParameter(str4, "data");
        Intrinsics.checkNotNullParameter(str5, "detail");
        this.type = str;
        this.date = str2;
        this.reportedBy = str3;
        this.data = str4;
        this.detail = str5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetailUiModel)) {
            return false;
        }
        EventDetailUiModel eventDetailUiModel = (EventDetailUiModel) obj;
        // Evaluation stops at the first field that differs.
        if (Intrinsics.areEqual(this.type, eventDetailUiModel.type) && Intrinsics.areEqual(this.date, eventDetailUiModel.date) && Intrinsics.areEqual(this.reportedBy, eventDetailUiModel.reportedBy) && Intrinsics.areEqual(this.data, eventDetailUiModel.data) && Intrinsics.areEqual(this.detail, eventDetailUiModel.detail)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields fold in from type to detail, matching equals; changing the field set means
        // updating equals, hashCode and toString together.
        return this.detail.hashCode() + a.x(this.data, a.x(this.reportedBy, a.x(this.date, this.type.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("EventDetailUiModel(type=");
        n2.append(this.type);
        n2.append(", date=");
        n2.append(this.date);
        n2.append(", reportedBy=");
        n2.append(this.reportedBy);
        n2.append(", data=");
        n2.append(this.data);
        n2.append(", detail=");
        return a.j(n2, this.detail, ')');
    }
}
