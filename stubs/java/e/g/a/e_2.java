// Stand-in for the progress HUD library's delayed show: shows the HUD after its grace time unless
// it was dismissed meanwhile.
package e.g.a;

public class e_2 implements Runnable {
    public final f_2 hud;

    public e_2(f_2 hud) {
        this.hud = hud;
    }

    @Override
    public void run() {
        if (hud.a != null && !hud.j) {
            hud.a.show();
        }
    }
}
