// Stand-in for Matisse 0.5 (com.zhihu.android:matisse is not served), written for this app.
package com.zhihu.matisse.engine.impl;

/** The Glide image loader for the picker grid; the picker screen is not part of this stand-in. */
public class GlideEngine {
}
