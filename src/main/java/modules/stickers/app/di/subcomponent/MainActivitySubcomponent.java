/*
 * Injector for j5ifpfhe8nMainActivity; DaggerAppComponent maps that activity class to this
 * Builder.
 */
package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<j5ifpfhe8nMainActivity> {

        interface Builder extends AndroidInjector.Factory<j5ifpfhe8nMainActivity> {}
}
