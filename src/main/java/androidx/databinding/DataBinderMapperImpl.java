package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name; the data-binding compiler would generate it. It hands
 * each layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.miterel.myapplication.DataBinderMapperImpl());
    }
}
