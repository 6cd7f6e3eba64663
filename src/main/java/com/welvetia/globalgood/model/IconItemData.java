/*
 * One icon cell of MyUrlAdapter's grids: label, icon url, target url, open flag, tips and value,
 * with setters so cells can also be built in code.
 */
package com.welvetia.globalgood.model;

public class IconItemData {

    private String name;
    private String ico;
    private String url;
    private int is_open;
    private String tips;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    /**
     * Never returns null: a missing tips becomes "", which is what ApiAction.intoWeb then
     * receives.
     */
    public String getTips() {
        return tips == null ? "" : tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Null becomes "" so MyUrlAdapter can call isEmpty on it; there an empty value or "0" hides
     * the order badge.
     */
    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
