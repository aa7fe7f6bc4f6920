package app.ui2;

/** Subclasses {@link app.listeners.BaseActivity} without additions. */
public class BaseActivity extends app.listeners.BaseActivity {
}
