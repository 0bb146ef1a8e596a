package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It hands on to the app's own mapper,
 * which in turn adds the base-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new starlight.jaehwa.three.DataBinderMapperImpl());
  }
}
