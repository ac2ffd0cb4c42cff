// Stand-in for the crop view library's load callback under the shrunk name: a() once the image shows.
package e.f.a.b;

public interface c_2 {
    void a();

    void a(Throwable th);
}
