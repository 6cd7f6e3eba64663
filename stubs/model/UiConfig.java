// Stand-in for UpdateAppUtils' UiConfig (package model), not served by any registry here: how the update dialog looks.
package model;

public class UiConfig {
    CharSequence cancelBtnText = "暂不更新";
    Integer updateLogoImgRes;
    Integer updateBtnBgRes;
    Integer titleTextColor;
    Float titleTextSize;

    // The stand-in has one dialog layout for every type.
    public void setUiType(String uiType) {
    }

    public void setCancelBtnText(CharSequence text) { cancelBtnText = text; }
    public void setUpdateLogoImgRes(int res) { updateLogoImgRes = res; }
    public void setUpdateBtnBgRes(int res) { updateBtnBgRes = res; }
    public void setTitleTextColor(int color) { titleTextColor = color; }
    public void setTitleTextSize(float size) { titleTextSize = size; }

    public CharSequence getCancelBtnText() { return cancelBtnText; }
    public Integer getUpdateLogoImgRes() { return updateLogoImgRes; }
    public Integer getUpdateBtnBgRes() { return updateBtnBgRes; }
    public Integer getTitleTextColor() { return titleTextColor; }
    public Float getTitleTextSize() { return titleTextSize; }
}
