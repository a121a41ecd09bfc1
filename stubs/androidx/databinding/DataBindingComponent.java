// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by the registry).
// The build generates this interface with one getter per class of binding adapters; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
