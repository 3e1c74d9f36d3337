package androidx.databinding;

/**
 * The interface the data binding compiler generates in this package. ViewDataBinding and
 * DataBindingUtil name it; no layout of the app declares binding adapters that need an instance
 * method, so it has no members.
 */
public interface DataBindingComponent {
}
