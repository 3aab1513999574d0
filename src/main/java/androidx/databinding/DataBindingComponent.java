package androidx.databinding;

/**
 * The app's binding component type, which the data binding runtime names but leaves to the app.
 * No layout uses a binding adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
