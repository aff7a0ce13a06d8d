package app.herd.uimodel;

import i.a.a.a.a;
import l.l.b.g;

/**
 * Read-only event detail made of five Strings that must not be null.
 */
public final class EventDetailUiModel {
    public final String type;
    public final String date;
    public final String reportedBy;
    public final String data;
    public final String detail;

    public EventDetailUiModel(String str, String str2, String str3, String str4, String str5) {
        g.e(str, "type");
        g.e(str2, "date");
        g.e(str3, "reportedBy");
        g.e(str4, "data");
        g.e(str5, "detail");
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
        if (g.a(this.type, eventDetailUiModel.type) && g.a(this.date, eventDetailUiModel.date) && g.a(this.reportedBy, eventDetailUiModel.reportedBy) && g.a(this.data, eventDetailUiModel.data) && g.a(this.detail, eventDetailUiModel.detail)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-based fold in field order type, date, reportedBy, data, detail, the same order as
        // equals.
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
