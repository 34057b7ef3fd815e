package unnamed;

import java.util.ArrayList;

/** A group of Compose tooling's source information (obfuscated name): a holds its children. */
public final class gh1 {
    public ArrayList a;
}
