/*
 * Adapts a per-view click callback to the shared ViewClickConsumer type: each instance stores one
 * listener and a source id, and accept forwards the clicked view together with that id.
 */
package com.lm.sgb.generated.callback;

import android.view.View;

public final class ViewClickConsumer implements sgb.lm.com.commonlib.binding.ViewClickConsumer {
    public interface Listener {
        void _internalCallbackAccept(int sourceId , View view);
    }

    final Listener mListener;
    final int mSourceId;

    public ViewClickConsumer(Listener listener, int id) {
        this.mListener = listener;
        this.mSourceId = id;
    }

    @Override
    public void accept(View view) {
        this.mListener._internalCallbackAccept(this.mSourceId, view);
    }
}
