package androidx.databinding;

/** Stand-in for the interface the data-binding compiler generates (not run here); the app's adapters are all static. */
public interface DataBindingComponent {}
