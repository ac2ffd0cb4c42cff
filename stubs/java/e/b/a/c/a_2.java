// Stand-in for the image loader's data-source type under the shrunk name: where a result came from.
package e.b.a.c;

public enum a_2 {
    LOCAL,
    REMOTE,
    MEMORY_CACHE
}
