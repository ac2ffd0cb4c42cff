// Stand-in for Universal Image Loader's Md5FileNameGenerator under the shrunk name; hands on to the real jar.
package e.j.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
