// Stand-in for the ffmpeg library's execute handler: onStart(), b(line) per output line, c(output)
// on success or a(output) on failure, then a() at the finish.
package e.d.a.a;

public class c_2 {
    public c_2() {
    }

    public void onStart() {
    }

    public void a(String output) {
    }

    public void b(String line) {
    }

    public void c(String output) {
    }

    public void a() {
    }
}
