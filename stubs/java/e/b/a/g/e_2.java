// Stand-in for the image loader's request listener under the shrunk name: the first a() is "ready",
// the second "failed"; returning true means the listener handled the result itself.
package e.b.a.g;

import e.b.a.c.a_2;
import e.b.a.c.b.A;
import e.b.a.g.a.h;

public interface e_2<R> {
    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);

    boolean a(A e, Object model, h<R> target, boolean isFirstResource);
}
