/*
 * Concrete binding for a layout with a root ConstraintLayout, a fragment container and a bottom
 * navigation view, and with no bound variables. The public constructor collects the views into a
 * three-slot array, gives slots 2 and 1 to the base class, tags the root with this binding and
 * schedules one rebind. A dirty-flag word, guarded by this object's lock, records whether that
 * rebind is still pending.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miterel.myapplication.R;

public class HomeActivityBindingImpl extends HomeActivityBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root, which is why 3
    // is the array size passed to mapBindings.
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
    sViewsWithIds.put(R.id.bottom_nav, 2);
  }

  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }
  private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding as a tag on the root view lets data binding find this instance again
    // from that view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // A single dirty bit makes the first requestRebind() call run one initial binding pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Collects the root and the views with ids of the layout into a new bindings array
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    return mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so executing only clears the flag. hasPendingBindings then returns
        // false until invalidateAll sets the flag again.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no tracked field exists and no field change ever triggers a
    // rebind.
    return false;
  }
}
