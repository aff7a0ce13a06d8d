package i.a.a.a;

/**
 * The app's shared string and hash helpers that its model classes call from toString and hashCode.
 */
public final class a {
    private a() {
    }

    public static StringBuilder n(String start) {
        return new StringBuilder(start);
    }

    public static String j(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Adds the hash, then multiplies: "a" (97), hash 0, factor 31 give 3007; overflow wraps.
     */
    public static int x(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
