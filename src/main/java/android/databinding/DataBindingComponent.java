package android.databinding;

/**
 * The component that binding classes receive; this app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
