// Stand-in for the crop view library's save callback under the shrunk name: a(Uri) once the file is written.
package e.f.a.b;

import android.net.Uri;

public interface d_2 {
    void a(Uri uri);

    void a(Throwable th);
}
