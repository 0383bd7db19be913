package androidx.databinding;

/**
 * Normally written by the data-binding compiler; this app has no binding adapters of its own.
 */
public interface DataBindingComponent {
}
