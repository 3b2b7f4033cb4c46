/*
 * Plain data holder for a titled item with an int srcId, optional menuId and noteCount strings,
 * and an isShowCount flag. None of the constructors sets that flag, so it starts false until
 * setShowCount is called.
 */
package com.welnelio.controller.bean;

public class HomeItemBean {

    private String title;
    private int srcId;
    private String noteCount;
    private String menuId;
    private boolean isShowCount;


    /**
     * Note the argument order: menuId comes before srcId here, unlike in the other constructors.
     */
    public HomeItemBean( String title, String menuId,int srcId, String noteCount) {
        this.title = title;
        this.srcId = srcId;
        this.menuId = menuId;
        this.noteCount = noteCount;
    }

    /**
     * menuId stays null with this constructor, and noteCount stays null as well with the
     * two-argument one below.
     */
    public HomeItemBean(String title,int srcId, String noteCount) {
        this.title = title;
        this.srcId = srcId;
        this.noteCount = noteCount;
    }


    public HomeItemBean(String title, int srcId) {
        this.title = title;
        this.srcId = srcId;
    }

    public boolean isShowCount() {
        return isShowCount;
    }

    public void setShowCount(boolean showCount) {
        isShowCount = showCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public String getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(String noteCount) {
        this.noteCount = noteCount;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
