package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name. It merges the app's own mapper,
 * which in turn lists its dependencies through collectDependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norveza.lazycat.DataBinderMapperImpl());
  }
}
