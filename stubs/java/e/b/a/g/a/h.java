// Stand-in for the image loader's target type under the shrunk name; this stand-in loads straight
// into an ImageView, so listeners get no target (null).
package e.b.a.g.a;

public interface h<R> {
}
