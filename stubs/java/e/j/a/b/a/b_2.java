// Stand-in for Universal Image Loader's QueueProcessingType under the shrunk name; f_2.a_2 maps it to the real one.
package e.j.a.b.a;

public enum b_2 {
    LIFO
}
