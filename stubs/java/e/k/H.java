// Stand-in for the push service's displayed-notification result under its shrunk name.
package e.k;

public class H {
    /** The notification id. */
    public int a;
}
