package androidx.databinding;

/**
 * The app's binding component. No layout of the app uses binding adapters that need instance
 * methods, so it declares none.
 */
public interface DataBindingComponent {
}
