/*
 * Abstract data binding base that keeps a typed reference to the layout's bottom navigation view.
 * Its constructor passes the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeActivityBinding extends ViewDataBinding {
  // views
  public final BottomNavigationView bottomNav;

  public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
  }

}
