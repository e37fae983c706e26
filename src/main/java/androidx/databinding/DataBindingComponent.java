package androidx.databinding;

/** The binding adapters of this app are static, so the component holds none. */
public interface DataBindingComponent {
}
