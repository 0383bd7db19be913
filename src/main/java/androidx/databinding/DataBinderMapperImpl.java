/*
 * Registers the app's own binding mapper with the merged mapper, so its layouts resolve to their
 * bindings.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads; normally written by the data-binding compiler.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new modules.stickers.app.AppDataBinderMapper());
    }
}
