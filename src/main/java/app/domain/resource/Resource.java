package app.domain.resource;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Class that represents a loading, a success result or a failure.
 */
public abstract class Resource<T> {

    public Resource() {}

    /** Represents a successful result holding its data. */
    public static final class Success<T> extends Resource<T> {
        public final T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Resource.Success)) {
                return false;
            }
            Resource.Success other = (Resource.Success) o;
            if (!Objects.equals(data, other.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T data = this.data;
            // A null data value hashes to 0, matching Objects.equals treating two nulls as equal.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(data=").append(data).append(')').toString();
        }
    }

    /** Loading state before completing task or confirming that task has failed. */
    public static final class Loading<T> extends Resource<T> {
        public static final Resource.Loading INSTANCE = new Resource.Loading();

        public Loading() {
            super();
        }

        // Every Loading is the same state, so any two are equal (the Java INSTANCE and new ones).
        @Override
        public boolean equals(Object o) {
            return o instanceof Resource.Loading;
        }

        @Override
        public int hashCode() {
            return Resource.Loading.class.hashCode();
        }
    }

    /** Represents a failure caused by an exception, with an action to retry. */
    public static final class Fail<T> extends Resource<T> {
        public final Throwable error;
        public final Function0<Unit> onRetry;

        public Fail(Throwable error) {
            this(error, null);
        }

        public Fail(Throwable error, Function0<Unit> onRetry) {
            super();
            this.error = error;
            this.onRetry = onRetry;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Resource.Fail)) {
                return false;
            }
            Resource.Fail other = (Resource.Fail) o;
            if (!Objects.equals(error, other.error)) {
                return false;
            }
            if (!Objects.equals(onRetry, other.onRetry)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null-safe like equals, so a Fail built without onRetry hashes too.
            int hash = Objects.hashCode(error) * 31;
            return Objects.hashCode(onRetry) + hash;
        }

        @Override
        public String toString() {
            return new StringBuilder("Fail(error=").append(error).append(", onRetry=").append(onRetry).append(')').toString();
        }
    }
}
