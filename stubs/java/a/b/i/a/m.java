// Stand-in for the support library's AppCompatActivity, under the shrunk name the app extends.
package a.b.i.a;

/**
 * Empty, unlike the library's AppCompatActivity.
 */
public class m extends a.b.h.a.m {
}
