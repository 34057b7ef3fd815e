package unnamed;

/** The node of NodeElement: it keeps its mapper and the tag it last read. */
public final class NodeImpl extends NodeChain {
    public final Object provider;
    public DaoMapper mapper;
    public EntityField entityField;
    public Tag cachedTag;

    public NodeImpl(Object provider) {
        this.provider = provider;
    }

    /** Invalidates nothing when the tag changes. */
    public void invalidateNode() {
    }
}
