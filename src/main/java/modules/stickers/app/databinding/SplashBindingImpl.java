/*
 * Binds the splash layout. The constructor maps the root's views once, keeps the ConstraintLayout
 * root, passes the ProgressBar up and then marks the binding dirty. The dirty flags are read and
 * written inside synchronized blocks, so hasPendingBindings and executeBindings see a consistent
 * value.
 */
package modules.stickers.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmezo.nasehatulama.R;

public class SplashBindingImpl extends AbstractSplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // R.id.ads takes slot 1 of the bindings array, which the constructor casts to ProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ads, 1);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array: slot 0 holds the root and slot 1 the ads view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The layout tag that getDataBinder matched on is cleared before setRootTag registers this
    // binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit set. It keeps hasPendingBindings true until executeBindings
        // resets the flags to 0.
        mDirtyFlags = 0x2L;
    }
    
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the "state" id in AppDataBinderMapper's BR table; any other id returns false.
    if (1 == variableId) {
      setState((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setState(@Nullable String state) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
