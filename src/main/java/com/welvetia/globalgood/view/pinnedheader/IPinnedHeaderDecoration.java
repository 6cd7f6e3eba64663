/*
 * Exposes the pinned header's bounds and its adapter position.
 */
package com.welvetia.globalgood.view.pinnedheader;

import android.graphics.Rect;

public interface IPinnedHeaderDecoration {

    Rect getPinnedHeaderRect();

    int getPinnedHeaderPosition();
}
