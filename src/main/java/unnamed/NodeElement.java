/*
 * Element whose instances are all equal to one another; create builds a NodeImpl bound to the
 * shared default mapper, and update brings an existing node back in line with that mapper.
 */
package unnamed;

final class NodeElement extends NodeElementBase {

    public NodeElement() {
    }

    @Override
    public final int hashCode() {
        return KotlinIntrinsics.DEFAULT_MAPPER.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeElement)) {
            return false;
        }
        return true;
    }

    @Override
    public final NodeChain create() {
        DaoMapper map = KotlinIntrinsics.DEFAULT_MAPPER;
        NodeImpl node = new NodeImpl(ExerciseRouteResultBase.PROVIDER);
        node.mapper = map;
        return node;
    }

    @Override
    public final void update(NodeChain node) {
        NodeImpl nodeImpl = (NodeImpl) node;
        DaoMapper map = KotlinIntrinsics.DEFAULT_MAPPER;
        // Does work only when the node holds a different mapper; then the entity field's tag is
        // compared with the cached one, and the node is invalidated only if the tag changed.
        if (nodeImpl.mapper != map) {
            nodeImpl.mapper = map;
            EntityField entityField = nodeImpl.entityField;
            if (entityField != null) {
                Tag tag = entityField.tag;
                if (!KotlinIntrinsics.areEqual(tag, nodeImpl.cachedTag)) {
                    nodeImpl.cachedTag = tag;
                    nodeImpl.invalidateNode();
                }
            }
        }
    }
}
