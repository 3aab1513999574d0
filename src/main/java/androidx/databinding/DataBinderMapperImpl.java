package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates once (new DataBinderMapperImpl() in its static
 * initializer). It joins the app's module mappers: module_custom's mapper brings, through its
 * collectDependencies, endic's, common.res's, stark's and the baseAdapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanrania.module_custom.DataBinderMapperImpl());
  }
}
