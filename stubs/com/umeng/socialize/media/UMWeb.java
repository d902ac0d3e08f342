// Stand-in for UMWeb of the umeng share SDK (not served): a shared web link with its title,
// description and thumbnail; b/a are setTitle/setDescription/setThumb under their short names.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void b(String title) {
        setTitle(title);
    }

    public void a(String description) {
        setDescription(description);
    }

    public void a(UMImage thumb) {
        setThumb(thumb);
    }
}
