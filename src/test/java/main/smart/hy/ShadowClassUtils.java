/*
 * Replaces ARouter's ClassUtils lookup with a scan of the test class path. It returns the fully
 * qualified names of the classes directly in the package, whether they sit in a directory or in a
 * jar.
 */
package main.smart.hy;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** On the JVM there are no dex files: list the route classes from the class path instead. */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    // Class-path resources use slashes, so main.smart.x is looked up as main/smart/x.
    String path = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if (url.getProtocol().equals("file")) {
        // Only the directory's own entries are listed, not its subfolders. Dropping ".class", six
        // characters, leaves the simple name.
        for (String f : new File(url.toURI()).list())
          if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
      } else if (url.getProtocol().equals("jar")) {
        // A jar URL's path has the form file:/dir/a.jar!/pkg. Characters 5 up to the "!" are the
        // jar's file path, after the file: scheme.
        String jar = url.getPath().substring(5, url.getPath().indexOf('!'));
        try (JarFile jf = new JarFile(jar)) {
          for (Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            // The absence of any further slash after the package prefix means the entry sits
            // directly in the package, not in a subpackage.
            if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0)
              names.add(n.substring(0, n.length() - 6).replace('/', '.'));
          }
        }
      }
    }
    return names;
  }
}
