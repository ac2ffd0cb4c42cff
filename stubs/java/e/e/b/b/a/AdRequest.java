// Stand-in for Google Mobile Ads' AdRequest under its readable name: the same type as d_2.
package e.e.b.b.a;

public class AdRequest extends d_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends d_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
