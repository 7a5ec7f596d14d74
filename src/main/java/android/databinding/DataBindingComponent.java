package android.databinding;

/**
 * Every binding adapter of this app is static, so the component holds none.
 */
public interface DataBindingComponent {
}
