// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Description), not served by any registry here: a text drawn at the chart's bottom right.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    /**
     * The default is empty here, unlike the library's "Description Label".
     */
    private String text = "";

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
