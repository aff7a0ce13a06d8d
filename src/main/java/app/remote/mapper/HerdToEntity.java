/*
 * Wraps EntityMapper.herdToEntity as a one-argument Kotlin function with the group id fixed at
 * construction, so a list of herds can be mapped to entities in that group.
 */
package app.remote.mapper;

import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.remote.model.Herd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HerdToEntity extends Lambda<HerdEntity> implements Function1<Herd, HerdEntity> {
    public final Integer groupId;

    @Override
    public HerdEntity invoke(Herd herd) {
        return EntityMapper.INSTANCE.herdToEntity(herd, groupId);
    }

    public HerdToEntity(Integer groupId) {
        super(1);
        this.groupId = groupId;
    }
}
