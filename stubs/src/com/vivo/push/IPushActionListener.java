// Stand-in for the vivo push SDK (a vendor jar, no registry artifact), written for this app.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
