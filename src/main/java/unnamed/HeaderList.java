package unnamed;

/** OkHttp's Headers: names and values, alternating. */
public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
