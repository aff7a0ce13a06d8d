/*
 * Wraps a required event-detail remote data source in a final field; the constructor rejects null.
 */
package app.repository;

import app.remote.usecase.EventDetailRemoteDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class DataSourceHolder {

    public final EventDetailRemoteDataSource dataSource;

    public DataSourceHolder(EventDetailRemoteDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

}
