// Stand-in for the image loader's load failure under the shrunk name.
package e.b.a.c.b;

public class A extends Exception {
    public A(String message, Throwable cause) {
        super(message, cause);
    }
}
