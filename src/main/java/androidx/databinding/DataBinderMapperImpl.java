package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks: it joins the mappers of the app and of every module it is built
 * from. A module mapper is added by class name, and one that is not in the build is left out.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_MAPPERS = {
      "com.dy.com.dyapp.DataBinderMapperImpl",
      "com.dy.module_everything.DataBinderMapperImpl",
      "com.dy.module_acitivities.DataBinderMapperImpl",
      "com.dy.newsvictory.DataBinderMapperImpl",
      "dy.com.lib_map.DataBinderMapperImpl",
      "com.dy.lib_common_view.DataBinderMapperImpl",
      "com.dy.lib_db.DataBinderMapperImpl",
      "com.dy.lib_net.DataBinderMapperImpl",
      "com.dy.lib_imageshow.DataBinderMapperImpl",
      "com.chad.library.DataBinderMapperImpl"
  };

  DataBinderMapperImpl() {
    for (String name : MODULE_MAPPERS) {
      DataBinderMapper mapper = newMapper(name);
      if (mapper != null) {
        addMapper(mapper);
      }
    }
  }

  private static DataBinderMapper newMapper(String className) {
    try {
      return (DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | LinkageError e) {
      return null;
    }
  }
}
