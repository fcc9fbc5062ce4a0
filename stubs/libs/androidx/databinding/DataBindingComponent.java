// Small stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding); the runtime is not served.
package androidx.databinding;

/** Marker for the component passed to bindings; the app's bindings use no component adapters. */
public interface DataBindingComponent {
}
