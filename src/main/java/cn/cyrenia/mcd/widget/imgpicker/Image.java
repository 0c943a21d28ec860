/*
 * Holds one album image. Two images are equal when their paths match regardless of case.
 */
package cn.cyrenia.mcd.widget.imgpicker;

/**
 * 相册中的一张图片
 */
public class Image {
    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        // Name and time are ignored; comparing paths case-insensitively makes list contains and
        // remove match "A.JPG" and "a.jpg".
        return o instanceof Image && path.equalsIgnoreCase(((Image) o).path);
    }

    @Override
    public int hashCode() {
        // Lower-casing keeps hashCode consistent with the case-insensitive equals.
        return path.toLowerCase().hashCode();
    }
}
