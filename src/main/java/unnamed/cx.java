package unnamed;

/** String-building outlines under a recovered short name. */
public final class cx {
    private cx() {
    }

    public static String f(String prefix, int value) {
        return prefix + value;
    }

    public static String j(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
