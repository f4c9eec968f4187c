// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        MIDDLE, RIGHT
    }
}
