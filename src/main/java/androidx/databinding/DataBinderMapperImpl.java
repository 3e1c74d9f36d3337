package androidx.databinding;

/**
 * The mapper the data binding compiler generates in this package. DataBindingUtil creates one in its
 * static init and asks it for the binding of every layout it inflates or binds; each lookup is handed
 * on to the app's own mappers, in the order they are added here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Maps the layouts of the start chain (splash, main screen, home tab and their dialogs).
    // com.dalsalor.zero.DataBinderMapperImpl, which maps the app's 307 layouts, is added here once
    // all of its binding classes exist.
    addMapper(new app.databinding.LocalDataBinderMapper());
  }
}
