// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiAdSize: the size asked for an ad.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
