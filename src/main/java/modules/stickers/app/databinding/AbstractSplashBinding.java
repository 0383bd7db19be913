/*
 * Base binding type for the splash layout. It exposes the ProgressBar as a public final field, and
 * SplashBindingImpl supplies the view lookups.
 */
package modules.stickers.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The base underlying class to {@link SplashBindingImpl}.
 */
public abstract class AbstractSplashBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the splash implementation passes 0.
   */
  protected AbstractSplashBinding(Object bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  ProgressBar progressBar
  ) {
    super(bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

}
