// Stand-in for the androidx data-binding runtime (databinding-runtime is not served): the
// component that generated bindings are handed. No binding adapters use it here.
package androidx.databinding;

public interface DataBindingComponent {
}
