package unnamed;

public interface OnEventCallback extends uq0 {
    void onDispatch(ob1 event);
}
