// Stand-in for cc.shinichi.library.ImagePreview (an image-preview library that no registry serves):
// the callers set the images, the first index and the names, then start(), which opens
// ImagePreviewActivity. The activity reads the settings from here when it is created, so names set
// just after start() still show. The shared-element transition is not run.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private List<String> imageNameList = new ArrayList<>();
    private int index;
    private boolean showDuibi;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ImagePreview setImageNameList(List<String> imageNameList) {
        this.imageNameList = imageNameList == null ? new ArrayList<String>() : imageNameList;
        return this;
    }

    public List<String> getImageNameList() {
        return imageNameList;
    }

    public ImagePreview setTransitionView(View view) {
        return this;
    }

    public ImagePreview setTransitionShareElementName(String name) {
        return this;
    }

    /**
     * Stored only: the viewer shows one image at a time.
     */
    public ImagePreview setShowDuibi(boolean showDuibi) {
        this.showDuibi = showDuibi;
        return this;
    }

    /**
     * Opens the viewer; does nothing without a context or images.
     */
    public void start() {
        if (context == null || imageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
