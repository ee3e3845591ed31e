package android.support.v4.view;

/** Stand-in for the pre-AndroidX support interface that SmartRefreshLayout 2.1.0 implements (not served). */
public interface NestedScrollingParent {}
