// Stand-in for the ffmpeg library's load handler: b() on failure, c() on success.
package e.d.a.a;

public class h {
    public h() {
    }

    public void b() {
    }

    public void c() {
    }
}
