package androidx.databinding;

/** Entry point that DataBindingUtil loads: the app's mapper and, through it, every module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new main.smart.hy.DataBinderMapperImpl());
  }
}
