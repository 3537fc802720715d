package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name: it merges the mappers of the app's modules
 * that use data binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallalix.freemelite.common.DataBinderMapperImpl());
        addMapper(new com.android.launcher3.DataBinderMapperImpl());
        addMapper(new com.tallalix.freemelite.themeclub.DataBinderMapperImpl());
    }
}
