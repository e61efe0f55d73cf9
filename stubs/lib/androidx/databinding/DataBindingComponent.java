/* Stand-in for the androidx data-binding runtime (not served by any registry): DataBindingComponent,
 * the holder of instance binding adapters that the generated code passes along. The bindings here
 * use only static adapters, so it has no members and the default component is null. */
package androidx.databinding;

public interface DataBindingComponent {
}
