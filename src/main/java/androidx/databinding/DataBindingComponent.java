package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for an app: this app's
 * binding adapters are static, so it declares no getter.
 */
public interface DataBindingComponent {
}
