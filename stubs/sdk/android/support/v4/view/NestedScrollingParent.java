// Stand-in: the served SmartRefreshLayout 2.1.0 implements this pre-AndroidX support interface,
// which no registry serves here; its methods are SmartRefreshLayout's own.
package android.support.v4.view;

public interface NestedScrollingParent {
}
