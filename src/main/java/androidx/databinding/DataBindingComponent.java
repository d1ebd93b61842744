package androidx.databinding;

/**
 * The component interface that the data-binding compiler would generate. The app has no binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
