/*
 * Maps a HerdReport to a HerdReportEntity tagged with the herd id captured at construction, so one
 * instance can map a whole list of reports for that herd.
 */
package app.remote.mapper;

import com.elteren.aim.data.local.entity.HerdReportEntity;
import com.elteren.aim.data.remote.model.HerdReport;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HerdReportToEntity extends Lambda<HerdReportEntity> implements Function1<HerdReport, HerdReportEntity> {
    public final String herdId;

    @Override
    public HerdReportEntity invoke(HerdReport report) {
        return new HerdReportEntity(report.getReportId(), report.getRCode(), herdId);
    }

    public HerdReportToEntity(String herdId) {
        // The argument 1 is the function's arity, matching the single report parameter of invoke.
        super(1);
        this.herdId = herdId;
    }
}
