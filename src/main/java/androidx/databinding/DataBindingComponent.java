package androidx.databinding;

/**
 * The app's data-binding component (the data-binding compiler generates it per app). The app declares no binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
