// Stand-in for Google Mobile Ads' AdListener under its readable name: the same type as b_2.
package e.e.b.b.a;

public abstract class AdListener extends b_2 {
}
