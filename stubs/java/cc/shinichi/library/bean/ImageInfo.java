// Stand-in for cc.shinichi.library.bean.ImageInfo (an image-preview library that no registry
// serves): one image's address.
package cc.shinichi.library.bean;

public class ImageInfo {

    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
