package unnamed;

import java.util.ArrayList;

/** A group of Compose's source information: groups holds its children (anchors and groups). */
public final class GroupSourceInformation {
    public ArrayList groups;
}
