/*
 * Holds one entry of the recommended-apps reply, with no setters: JsonUtil.parseApplyData fills
 * each field once through the constructor from the JSON key of the same name, and readers get the
 * values back only through the getters.
 */
package com.dorvivio.android.font.dev.bean;

/**
 * One app of the recommended-apps list; applysize is in bytes.
 */
public class RecommendApply {
    private String iconUrl;
    private String applyName;
    private String applyDesc;
    private int applysize;
    private String applyPkg;

    public RecommendApply(String iconUrl, String applyName, String applyDesc, int applysize, String applyPkg) {
        this.iconUrl = iconUrl;
        this.applyName = applyName;
        this.applyDesc = applyDesc;
        this.applysize = applysize;
        this.applyPkg = applyPkg;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public int getApplysize() {
        return applysize;
    }

    public String getApplyPkg() {
        return applyPkg;
    }
}
