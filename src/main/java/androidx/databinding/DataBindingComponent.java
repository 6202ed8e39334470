package androidx.databinding;

/**
 * The component interface that generated bindings receive. The app declares no binding adapters
 * that need a component, so it has no members.
 */
public interface DataBindingComponent {
}
