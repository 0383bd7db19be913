package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity;

/**
 * Injector for the main activity. Its Builder is registered in DaggerAppComponent's activity map.
 */
public interface MainActivitySubcomponent extends e.a.b_2<j5ifpfhe8nMainActivity> {

        interface Builder extends e.a.b_2.a<j5ifpfhe8nMainActivity> {}
}
