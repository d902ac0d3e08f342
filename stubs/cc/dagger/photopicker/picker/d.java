// Stand-in for PhotoFilter of the photopicker library (cc.dagger.photopicker.picker), called under
// its short name d as the app's code has it. The device's gallery does the picking, so the
// filter keeps nothing.
package cc.dagger.photopicker.picker;

public class d {

    public static d build() {
        return new d();
    }

    public d showGif(boolean showGif) {
        return this;
    }

    public d minSize(int minSize) {
        return this;
    }
}
