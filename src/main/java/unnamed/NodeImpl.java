package unnamed;

/** The node of NodeElement (unidentified): it keeps its mapper and the tag it last read. */
public final class NodeImpl extends NodeChain {
    public final Object provider;
    public DaoMapper mapper;
    public EntityField entityField;
    public Tag cachedTag;

    public NodeImpl(Object provider) {
        this.provider = provider;
    }

    /** What the node invalidates when the tag changes is not in the tree. */
    public void invalidateNode() {
    }
}
