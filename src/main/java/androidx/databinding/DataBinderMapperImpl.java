package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The data-binding compiler would generate it;
 * here it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravalia.hindicalender.DataBinderMapperImpl());
    }
}
