/*
 * Resolves data-binding layouts by a layout id or a root-view tag, and builds the binding for the
 * one layout registered here. Layout ids are first turned into a small local code through a static
 * lookup, and then switched on. Any layout not in the lookup makes the binder methods return null.
 * In that case binding resolution passes to the library mapper that collectDependencies() lists.
 */
package com.miterel.myapplication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.binding.HomeActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout ids to binding classes and delegates unknown layouts to the library
 * mapper returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for the single known layout; it must be greater than zero, because zero is the
   * lookup's "not found" value.
   */
  private static final int LAYOUT_ACTIVITYHOMEMAINNEW = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main_new, LAYOUT_ACTIVITYHOMEMAINNEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so an unknown layout id skips
    // straight to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEMAINNEW: {
          // The root view's tag must match the layout's generated tag exactly; a view tagged for
          // another layout fails here, not later inside the binding.
          if ("layout/activity_home_main_new_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, since the tag is read only from
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEMAINNEW: {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse lookup of getDataBinder: only this one tag maps to a layout id, and any other
    // tag, including null, yields 0.
    return "layout/activity_home_main_new_0".equals(tag) ? R.layout.activity_home_main_new : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every local id, so this module names no binding resource ids.
    return null;
  }
}
