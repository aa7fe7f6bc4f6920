package listeners;

/** Listener WightActivity implements (it does nothing there); no other class in the tree implements or calls it. */
public interface ResultListener {
    void onCancelled();
}
