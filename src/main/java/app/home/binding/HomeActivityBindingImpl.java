package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miterel.myapplication.R;

public class HomeActivityBindingImpl extends HomeActivityBinding {

  /**
   * Maps view ids to slots in the bindings array, with slot 0 reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
    sViewsWithIds.put(R.id.bottom_nav, 2);
  }

  /**
   * Starts fully dirty until the constructor sets the initial state.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;

  public HomeActivityBindingImpl(f.l.c_2 bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }
  private HomeActivityBindingImpl(f.l.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // A single dirty bit makes the first g() call run one initial binding pass.
        mDirtyFlags = 0x1L;
    }
    g();
  }

  // Collects the root and the views with ids of the layout into a new bindings array
  private static Object[] mapBindings(f.l.c_2 bindingComponent, View root) {
    // Size 3 holds the root plus the two views with ids.
    Object[] bindings = new Object[3];
    ViewDataBinding.e(bindingComponent, root, bindings, sViewsWithIds, true);
    return bindings;
  }

  @Override
  public void a() {
    synchronized(this) {
        // The layout has no variables, so executing bindings only clears the dirty flags.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean c() {
    synchronized(this) {
        // Reports pending bindings while any dirty bit is still set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

}
