package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name; normally generated. It merges the data-binding mappers of the
 * app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
