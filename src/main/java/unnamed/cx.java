package unnamed;

/** Small shared calls: a prefix joined with an int, a float appended with an end char, a composable content run in its node. */
public final class cx {
    private cx() {
    }

    public static String f(String prefix, int value) {
        return prefix + value;
    }

    public static String j(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** A composable content run inside the node just begun, which is then closed (isNode: a node). */
    public static void p(int changed, kotlin.jvm.functions.Function2 content, UiComposer composer, boolean isNode) {
        content.invoke(composer, changed);
        composer.endGroup(isNode);
    }
}
