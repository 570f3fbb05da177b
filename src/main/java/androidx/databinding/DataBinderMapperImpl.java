package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for an app; DataBindingUtil creates it
 * and looks every bound layout up through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's mapper, so its layouts resolve through this merged mapper.
        addMapper(new app.core.AppDataBinderMapper());
    }
}
