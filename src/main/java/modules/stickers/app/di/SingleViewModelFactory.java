/*
 * Wraps one ready-made view model and returns it for any requested class it can be assigned to;
 * any other class throws.
 */
package modules.stickers.app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SingleViewModelFactory<V> implements ViewModelProvider.Factory {

  private V viewModel;

  public SingleViewModelFactory(V viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Because this tests assignability, asking for a supertype of the held model also succeeds.
    if (modelClass.isAssignableFrom(viewModel.getClass())) {
      return (T) viewModel;
    }

    throw new IllegalArgumentException("Unknown class name");
  }
}
