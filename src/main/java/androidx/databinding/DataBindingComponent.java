package androidx.databinding;

/**
 * The component that the data-binding compiler would generate; no binding adapter of the app needs an instance, so
 * it names none.
 */
public interface DataBindingComponent {
}
