/*
 * Maps data binding layouts and tags to binding classes, and knows only the splash layout.
 * layoutIdMap turns the resource id into a local id, and getDataBinder checks the view's tag
 * against the expected string. getLayoutId and convertBrIdToString answer reverse lookups from
 * holder classes that load on first use. Other layouts are left to the DataBinderMapperImpl
 * returned by collectDependencies.
 */
package modules.stickers.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.melmezo.nasehatulama.R;

import modules.stickers.app.databinding.SplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means this
   * mapper does not handle the layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.activity_splash_j5ifpfhe8n, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known layout, a missing tag or one other than the expected string throws. An unknown
    // layout falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = v.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_splash_j5ifpfhe8n_0".equals(tag)) {
            return new SplashBindingImpl(component, v);
          }
          throw new IllegalArgumentException("The tag for activity_splash_j5ifpfhe8n is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
        return null;
      }
      int localizedLayoutId = layoutIdMap.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both null and an unknown tag map to 0.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    return BrIdHolder.brIds.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders build their tables only when first used.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(2);
    static {
      brIds.put(0, "_all");
      brIds.put(1, "state");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
    static {
      layoutIds.put("layout/activity_splash_j5ifpfhe8n_0", R.layout.activity_splash_j5ifpfhe8n);
    }
  }
}
