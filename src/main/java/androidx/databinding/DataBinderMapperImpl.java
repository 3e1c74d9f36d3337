package androidx.databinding;

/**
 * The mapper the data binding compiler generates in this package. DataBindingUtil creates one in its
 * static init and asks it for the binding of every layout it inflates or binds; each lookup is handed
 * on to the app's own mappers, in the order they are added here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // com.dalsalor.zero.DataBinderMapperImpl maps the app's 307 layouts; LocalDataBinderMapper
    // follows it for the layouts only it maps (the start chain's splash, main_activity and
    // dialog_update, and the bindings no layout of the first fits).
    addMapper(new com.dalsalor.zero.DataBinderMapperImpl());
    addMapper(new app.databinding.LocalDataBinderMapper());
  }
}
