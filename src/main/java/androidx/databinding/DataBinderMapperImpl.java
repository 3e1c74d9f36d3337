package androidx.databinding;

/**
 * The mapper the data binding compiler generates in this package. DataBindingUtil creates one in its
 * static init and asks it for the binding of every layout it inflates or binds; each lookup is handed
 * on to the app's own mappers, in the order they are added here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // com.dalsalor.zero.DataBinderMapperImpl, which maps the app's 307 layouts, stays off the build
    // (README): LocalDataBinderMapper maps its layouts, except the four whose classes don't compile.
    addMapper(new app.databinding.LocalDataBinderMapper());
  }
}
