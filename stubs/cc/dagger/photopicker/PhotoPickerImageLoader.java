// Stand-in for the image-loader type of the photopicker library (cc.dagger.photopicker), which
// no registry serves: what b.a(loader, theme) takes. The device's gallery shows the pictures, so
// nothing is asked of it.
package cc.dagger.photopicker;

public interface PhotoPickerImageLoader {
}
