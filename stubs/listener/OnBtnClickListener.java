// Stand-in for UpdateAppUtils' OnBtnClickListener (package listener), not served by any registry here: return true to stop the button's own action.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
