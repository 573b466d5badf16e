package androidx.databinding;

/**
 * The component interface that data binding generates for the app. All of the app's binding
 * adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
