package callbacks;

/** Callback WightActivity implements (it does nothing there); no other class in the tree implements or calls it. */
public interface EventCallback {
    void onStarted();
}
